/*
 * Initializes the OneSignal SDK once when the application starts, reading the app id from the
 * onesignal_app_id string resource.
 */
package com.renvavo.hotbets;

import android.app.Application;

import com.onesignal.OneSignal;

public class BaseApplication extends Application {
    public void onCreate() {
        super.onCreate();

        // OneSignal Initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getResources().getString(R.string.onesignal_app_id));
    }
}
