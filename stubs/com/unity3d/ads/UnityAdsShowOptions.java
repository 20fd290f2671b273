package com.unity3d.ads;

/** Stand-in for Unity Ads' UnityAdsShowOptions (stubs/, not the real SDK): no options. */
public class UnityAdsShowOptions {
}
