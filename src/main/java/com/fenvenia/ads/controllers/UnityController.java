/*
 * Drives the Unity Ads SDK for banners, interstitials, videos and rewarded ads, using the
 * placement ids held in AdConfig. The constructor starts SDK initialisation and marks the base
 * controller initialised only from the success callback, so callers that check isInitialised skip
 * their loads until then. Each full-screen format pairs a load method, which calls UnityAds.load
 * and, when its flag is set, calls the matching show method from the loaded callback, with a show
 * method that calls UnityAds.show with default options. Each override calls its superclass method
 * first.
 */
package com.fenvenia.ads.controllers;

import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvenia.ads.utils.AdConfig;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class UnityController extends AdBaseController {


    /**
     * Initialises with the application context and test mode off. On failure the message is only
     * logged and initialised stays false, so UnifiedAdController goes on ignoring load calls for
     * this controller.
     */
    UnityController(AppCompatActivity activity, AdConfig adConfig) {
        super(activity, adConfig);
        UnityAds.initialize(mAdActivity.getApplicationContext(), adConfig.APP_ID, false, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                setInitialised(true);
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                logMessage("UnityController Initializing failed: " + message);
            }
        });

    }

    @Override
    public void loadBannerAd() {
        super.loadBannerAd();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mAdActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Pixels are divided by density to get dp, and the cast truncates: a 1080-pixel screen at
        // density 2.625 gives 411.4, so 411.
        int screenWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);
        // The size is in dp: the full screen width by 50, so a 1080-pixel-wide screen at density
        // 3 requests 360 by 50.
        BannerView bannerView = new BannerView(mAdActivity, mAdConfig.BANNER_ID, new UnityBannerSize(screenWidth, 50));
        // The view goes to showBannerInView right after load starts, without waiting for a load
        // callback, so it is placed in the layout while its ad may still be arriving.
        bannerView.load();
        showBannerInView(bannerView);
    }

    @Override
    public void loadInterstitialAd(boolean show) {
        super.loadInterstitialAd(show);
        UnityAds.load(mAdConfig.INTERSTITIAL_ID, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                logMessage("onUnityAdsAdLoaded");
                if (show) {
                    showInterstitialAd();
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                logMessage("onUnityAdsFailedToLoad: " + placementId + ", " + message);
            }
        });
    }


    @Override
    public void showInterstitialAd() {
        super.showInterstitialAd();
        UnityAds.show(mAdActivity, mAdConfig.INTERSTITIAL_ID, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

            }

            @Override
            public void onUnityAdsShowStart(String placementId) {

            }

            @Override
            public void onUnityAdsShowClick(String placementId) {

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

            }
        });
    }

    @Override
    protected void loadVideoAd(boolean show) {
        super.loadVideoAd(show);
        UnityAds.load(mAdConfig.VIDEO_ID, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                if (show) {
                    showVideoAd();
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

            }
        });
    }

    @Override
    public void showVideoAd() {
        super.showVideoAd();
        UnityAds.show(mAdActivity, mAdConfig.VIDEO_ID, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

            }

            @Override
            public void onUnityAdsShowStart(String placementId) {

            }

            @Override
            public void onUnityAdsShowClick(String placementId) {

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

            }
        });
    }

    @Override
    public void loadRewardedAd(boolean show) {

        super.loadRewardedAd(show);
        UnityAds.load(mAdConfig.REWARDED_ID, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                if (show) {
                    showRewardedAd();
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {

            }
        });

    }

    @Override
    public void showRewardedAd() {
        super.showRewardedAd();
        UnityAds.show(mAdActivity, mAdConfig.REWARDED_ID, new UnityAdsShowOptions(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {

            }

            @Override
            public void onUnityAdsShowStart(String placementId) {

            }

            @Override
            public void onUnityAdsShowClick(String placementId) {

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {

            }
        });

    }
}
