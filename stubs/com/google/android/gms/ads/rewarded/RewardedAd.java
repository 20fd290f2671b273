/*
 * Loads via a main-looper post; show logs and rewards at once.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * Stand-in for Google Mobile Ads' RewardedAd (stubs/, not the real SDK): loads for a non-empty unit
 * id; show logs "rewarded shown: <id>" (tag "AdMob"), calls onAdShowedFullScreenContent, then rewards.
 */
public class RewardedAd {
    private final String unitId;
    private FullScreenContentCallback callback;

    private RewardedAd(String unitId) {
        this.unitId = unitId;
    }

    public static void load(Context context, final String unitId, AdRequest request,
                            final RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError("No ad unit id"));
            } else {
                loadCallback.onAdLoaded(new RewardedAd(unitId));
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * The SDK rewards only when earned during playback and reports dismissal; this does neither.
     */
    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Log.i("AdMob", "rewarded shown: " + unitId);
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        rewardListener.onUserEarnedReward(new RewardItem());
    }
}
