package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' OnAdInspectorClosedListener (stubs/, not the real SDK). */
public interface OnAdInspectorClosedListener {
    void onAdInspectorClosed(AdInspectorError error);
}
