package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Stand-in for Unity Ads' BannerView (stubs/, not the real SDK): a plain FrameLayout of the
 * requested size (dp); load() with a non-empty placement id logs "banner shown: <id>" (tag "Unity")
 * from the main looper.
 */
public class BannerView extends FrameLayout {
    private final String placementId;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
        float density = activity.getResources().getDisplayMetrics().density;
        setLayoutParams(new LayoutParams(Math.round(size.width * density), Math.round(size.height * density)));
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId != null && !placementId.isEmpty()) {
                Log.i("Unity", "banner shown: " + placementId);
            }
        });
    }
}
