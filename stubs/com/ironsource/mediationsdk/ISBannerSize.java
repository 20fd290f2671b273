/** Stand-in for ironSource's ISBannerSize (stubs/, not the real SDK): only the BANNER size. */
package com.ironsource.mediationsdk;

public class ISBannerSize {
    public static final ISBannerSize BANNER = new ISBannerSize();
}
