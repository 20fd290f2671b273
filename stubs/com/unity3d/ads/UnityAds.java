package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for Unity Ads' UnityAds (stubs/, not the real SDK): initialisation succeeds, a load
 * succeeds for a non-empty placement id (both through the main looper); show logs
 * "ad shown: <placementId>" (tag "Unity"), then reports show start and COMPLETED.
 */
public class UnityAds {
    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode,
                                  final IUnityAdsInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }

    public static void load(final String placementId, final IUnityAdsLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, "No placement id");
            } else {
                listener.onUnityAdsAdLoaded(placementId);
            }
        });
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options,
                            IUnityAdsShowListener listener) {
        Log.i("Unity", "ad shown: " + placementId);
        listener.onUnityAdsShowStart(placementId);
        listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
    }

    /** Never reported by this stand-in. */
    public enum UnityAdsInitializationError {
    }

    public enum UnityAdsLoadError {
        INVALID_ARGUMENT
    }

    /** Never reported by this stand-in. */
    public enum UnityAdsShowError {
    }

    public enum UnityAdsShowCompletionState {
        COMPLETED
    }
}
