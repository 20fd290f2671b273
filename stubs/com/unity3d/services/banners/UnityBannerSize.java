package com.unity3d.services.banners;

/** Stand-in for Unity Ads' UnityBannerSize (stubs/, not the real SDK): a requested banner size. */
public class UnityBannerSize {
    public UnityBannerSize(int width, int height) {
    }
}
