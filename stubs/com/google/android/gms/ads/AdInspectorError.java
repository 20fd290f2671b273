package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdInspectorError (stubs/, not the real SDK): never reported here. */
public class AdInspectorError {
}
