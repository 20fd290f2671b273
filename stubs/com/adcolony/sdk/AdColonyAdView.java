/** Stand-in for AdColony's AdColonyAdView (stubs/, not the real SDK): a plain FrameLayout. */
package com.adcolony.sdk;

import android.content.Context;
import android.widget.FrameLayout;

public class AdColonyAdView extends FrameLayout {
    AdColonyAdView(Context context) {
        super(context);
    }

    /** The stand-in's banner holds nothing to release. */
    public void destroy() {
    }
}
