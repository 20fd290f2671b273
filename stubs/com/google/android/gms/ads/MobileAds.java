package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for Google Mobile Ads' MobileAds (stubs/, not the real SDK): initialisation succeeds
 * through the main looper; the ad inspector only logs "ad inspector opened" (tag "AdMob").
 */
public class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus()));
    }

    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        Log.i("AdMob", "ad inspector opened");
    }
}
