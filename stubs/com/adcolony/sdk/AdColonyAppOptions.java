/** Stand-in for AdColony's AdColonyAppOptions (stubs/, not the real SDK): the option is only taken. */
package com.adcolony.sdk;

public class AdColonyAppOptions {
    public AdColonyAppOptions setKeepScreenOn(boolean keepScreenOn) {
        return this;
    }
}
