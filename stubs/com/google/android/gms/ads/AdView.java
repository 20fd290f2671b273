package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' AdView (stubs/, not the real SDK): a plain FrameLayout; a load
 * with a non-empty unit id logs "banner shown: <id>" (tag "AdMob") from the main looper.
 */
public class AdView extends FrameLayout {
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        final String id = adUnitId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (id != null && !id.isEmpty()) {
                Log.i("AdMob", "banner shown: " + id);
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
