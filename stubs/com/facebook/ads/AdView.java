package com.facebook.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Stand-in for Audience Network's AdView (stubs/, not the real SDK): a plain FrameLayout; a load
 * with a non-empty placement id logs "banner shown: <id>" (tag "Facebook") and calls onAdLoaded.
 */
public class AdView extends FrameLayout implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public LoadConfig<AdListener> buildLoadAdConfig() {
        return new LoadConfig<>();
    }

    public void loadAd(LoadConfig<AdListener> config) {
        config.load(this, placementId, () -> Log.i("Facebook", "banner shown: " + placementId));
    }

    @Override
    public void destroy() {
    }
}
