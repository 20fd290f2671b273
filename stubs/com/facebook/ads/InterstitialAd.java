package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Audience Network's InterstitialAd (stubs/, not the real SDK): loaded after a load
 * with a non-empty placement id until shown; show logs "interstitial shown: <id>" (tag "Facebook").
 */
public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfig<InterstitialAdListener> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    public void loadAd(LoadConfig<InterstitialAdListener> config) {
        listener = config.listener;
        config.load(this, placementId, () -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public void show() {
        Log.i("Facebook", "interstitial shown: " + placementId);
        loaded = false;
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
    }

    @Override
    public void destroy() {
    }
}
