/** Stand-in for AdColony's AdColonyReward (stubs/, not the real SDK). */
package com.adcolony.sdk;

public class AdColonyReward {
    private final boolean success;

    AdColonyReward(boolean success) {
        this.success = success;
    }

    public boolean success() {
        return success;
    }
}
