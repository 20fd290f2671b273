/*
 * Loads via a main-looper post; show just logs and reports showing.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd (stubs/, not the real SDK): loads for a non-empty
 * unit id; show logs "interstitial shown: <id>" (tag "AdMob") and calls onAdShowedFullScreenContent.
 */
public class InterstitialAd {
    private final String unitId;
    private FullScreenContentCallback callback;

    private InterstitialAd(String unitId) {
        this.unitId = unitId;
    }

    public static void load(Context context, final String unitId, AdRequest request,
                            final InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError("No ad unit id"));
            } else {
                loadCallback.onAdLoaded(new InterstitialAd(unitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Never reports dismissal, unlike the SDK when its full-screen ad closes.
     */
    public void show(Activity activity) {
        Log.i("AdMob", "interstitial shown: " + unitId);
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }
}
