/** Stand-in for AdColony's AdColonyRewardListener (stubs/, not the real SDK). */
package com.adcolony.sdk;

public interface AdColonyRewardListener {
    void onReward(AdColonyReward reward);
}
