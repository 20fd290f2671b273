package com.facebook.ads;

/** Stand-in for Audience Network's AdSize (stubs/, not the real SDK): only the 50 dp banner. */
public final class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();

    private AdSize() {
    }
}
