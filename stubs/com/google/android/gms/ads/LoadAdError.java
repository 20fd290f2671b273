package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' LoadAdError (stubs/, not the real SDK): why a load failed. */
public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }
}
