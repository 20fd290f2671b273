/** Stand-in for AdColony's AdColony (stubs/, not the real SDK): configure keeps the context; requests fill for
 *  a non-empty zone and fail for a null or empty one, answered through the main looper. */
package com.adcolony.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdColony {
    static final String TAG = "AdColony";
    private static Context context;
    static AdColonyRewardListener rewardListener;

    public static void configure(Context ctx, AdColonyAppOptions options, String appId, String... zoneIds) {
        context = ctx;
    }

    public static void setRewardListener(AdColonyRewardListener listener) {
        rewardListener = listener;
    }

    public static void requestAdView(String zone, AdColonyAdViewListener listener, AdColonyAdSize size, AdColonyAdOptions options) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (zone == null || zone.isEmpty()) {
                listener.onRequestNotFilled(new AdColonyZone());
            } else {
                Log.i(TAG, "banner shown: " + zone);
                listener.onRequestFilled(new AdColonyAdView(context));
            }
        });
    }

    public static void requestInterstitial(String zone, AdColonyInterstitialListener listener, AdColonyAdOptions options) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (zone == null || zone.isEmpty()) {
                listener.onRequestNotFilled(new AdColonyZone());
            } else {
                listener.onRequestFilled(new AdColonyInterstitial(zone, options.rewarded, listener));
            }
        });
    }
}
