/** Stand-in for ironSource's IronSource (stubs/, not the real SDK): loads are ready when the app key given to
 *  init is non-empty and fail otherwise, answered through the main looper; shows and banners log one line. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoManualListener;

public class IronSource {
    static final String TAG = "ironSource";
    private static String appKey;
    private static InterstitialListener interstitialListener;
    private static RewardedVideoManualListener rewardedListener;
    private static boolean interstitialReady, rewardedReady;

    public static void init(Activity activity, String key) {
        appKey = key;
    }

    public static void setAdaptersDebug(boolean enabled) {
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static boolean hasKey() {
        return appKey != null && !appKey.isEmpty();
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        post(() -> {
            if (hasKey()) {
                interstitialReady = true;
                interstitialListener.onInterstitialAdReady();
            } else {
                interstitialListener.onInterstitialAdLoadFailed(new IronSourceError("No app key"));
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(String placement) {
        interstitialReady = false;
        Log.i(TAG, "interstitial shown: " + placement);
        interstitialListener.onInterstitialAdOpened();
        interstitialListener.onInterstitialAdShowSucceeded();
    }

    public static void setManualLoadRewardedVideo(RewardedVideoManualListener listener) {
        rewardedListener = listener;
    }

    public static void loadRewardedVideo() {
        post(() -> {
            if (hasKey()) {
                rewardedReady = true;
                rewardedListener.onRewardedVideoAdReady();
            } else {
                rewardedListener.onRewardedVideoAdLoadFailed(new IronSourceError("No app key"));
            }
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedReady;
    }

    public static void showRewardedVideo(String placement) {
        rewardedReady = false;
        Log.i(TAG, "rewarded shown: " + placement);
        rewardedListener.onRewardedVideoAdOpened();
        rewardedListener.onRewardedVideoAdRewarded(new Placement());
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    /** The stand-in's banner holds nothing to release. */
    public static void destroyBanner(IronSourceBannerLayout layout) {
    }

    public static void loadBanner(IronSourceBannerLayout layout, String placement) {
        post(() -> {
            if (placement == null || placement.isEmpty()) {
                layout.listener.onBannerAdLoadFailed(new IronSourceError("Empty placement name"));
            } else {
                Log.i(TAG, "banner shown: " + placement);
                layout.listener.onBannerAdLoaded();
            }
        });
    }
}
