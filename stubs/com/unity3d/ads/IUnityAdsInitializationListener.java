package com.unity3d.ads;

/** Stand-in for Unity Ads' IUnityAdsInitializationListener (stubs/, not the real SDK). */
public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}
