/** Stand-in for AdColony's AdColonyInterstitial (stubs/, not the real SDK): show() logs, reports onOpened and,
 *  for a rewarded request, a successful reward to the SDK-wide reward listener. */
package com.adcolony.sdk;

import android.util.Log;

public class AdColonyInterstitial {
    private final String zone;
    private final boolean rewarded;
    private final AdColonyInterstitialListener listener;

    AdColonyInterstitial(String zone, boolean rewarded, AdColonyInterstitialListener listener) {
        this.zone = zone;
        this.rewarded = rewarded;
        this.listener = listener;
    }

    public void show() {
        Log.i(AdColony.TAG, (rewarded ? "rewarded" : "interstitial") + " shown: " + zone);
        listener.onOpened(this);
        if (rewarded && AdColony.rewardListener != null) {
            AdColony.rewardListener.onReward(new AdColonyReward(true));
        }
    }
}
