/** Stand-in for Tapjoy's Tapjoy (stubs/, not the real SDK): connect and the activity start/stop only log. */
package com.tapjoy;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class Tapjoy {
    private static final String TAG = "Tapjoy";

    public static void connect(Context context, String sdkKey) {
        Log.i(TAG, "connect: " + sdkKey);
    }

    public static void onActivityStart(Activity activity) {
        Log.i(TAG, "onActivityStart");
    }

    public static void onActivityStop(Activity activity) {
        Log.i(TAG, "onActivityStop");
    }
}
