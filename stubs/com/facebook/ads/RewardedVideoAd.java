package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Audience Network's RewardedVideoAd (stubs/, not the real SDK): loaded after a load
 * with a non-empty placement id until shown; show logs "rewarded shown: <id>" (tag "Facebook").
 */
public class RewardedVideoAd implements Ad {
    private final String placementId;
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfig<RewardedVideoAdListener> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    public void loadAd(LoadConfig<RewardedVideoAdListener> config) {
        listener = config.listener;
        config.load(this, placementId, () -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("Facebook", "rewarded shown: " + placementId);
        loaded = false;
        listener.onLoggingImpression(this);
        listener.onRewardedVideoCompleted();
    }

    @Override
    public void destroy() {
    }
}
