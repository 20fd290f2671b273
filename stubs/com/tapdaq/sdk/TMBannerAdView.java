/** Stand-in for Tapdaq's TMBannerAdView (stubs/, not the real SDK): a plain FrameLayout; load logs the banner
 *  line and reports didLoad through the main looper (didFailToLoad for a null or empty tag). */
package com.tapdaq.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.listeners.TMAdListener;

public class TMBannerAdView extends FrameLayout {
    public TMBannerAdView(Context context) {
        super(context);
    }

    /** The stand-in's banner holds nothing to release. */
    public void destroy(Context context) {
    }

    public void load(Activity activity, String tag, TMAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (tag == null || tag.isEmpty()) {
                listener.didFailToLoad(new TMAdError("Empty placement tag"));
            } else {
                Log.i(Tapdaq.TAG, "banner shown: " + tag);
                listener.didLoad();
            }
        });
    }
}
