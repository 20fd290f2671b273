package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads' InitializationStatus (stubs/, not the real SDK): no details. */
public class InitializationStatus {
}
