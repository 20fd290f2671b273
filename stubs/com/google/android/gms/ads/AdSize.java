package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdSize (stubs/, not the real SDK): only the banner size. */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
