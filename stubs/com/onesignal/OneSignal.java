/** Stand-in for the OneSignal push SDK (stubs/, not the real SDK): logs what it is given, tag "OneSignal". */
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {
    private static final String TAG = "OneSignal";

    public static void initWithContext(Context context) {
        Log.i(TAG, "initWithContext: " + context.getPackageName());
    }

    public static void setAppId(String appId) {
        Log.i(TAG, "setAppId: " + appId);
    }
}
