package com.fenvenia.ads.controllers;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvenia.ads.utils.AdConfig;

/**
 * Template controller: each override calls the base method first and marks where an ad network's
 * calls go; it shows nothing itself.
 */
public class SampleController extends AdBaseController {

    public SampleController(AppCompatActivity baseActivity, AdConfig adConfig) {
        super(baseActivity, adConfig);
    }

    @Override
    protected void testIntegration() {
        super.testIntegration();

        // Test your integration
    }

    /**
     * In a real controller, load here and call showBannerAd only after a successful load.
     */
    @Override
    protected void loadBannerAd() {
        super.loadBannerAd();

        // call showBannerAd() if the ad is loaded successfully

    }

    @Override
    protected void showBannerAd() {
        super.showBannerAd();

        // Add your ad view to the activity

    }

    @Override
    protected void loadInterstitialAd(boolean show) {
        super.loadInterstitialAd(show);

        // call showInterstitialAd() if the ad is loaded successfully

    }

    @Override
    protected void showInterstitialAd() {
        super.showInterstitialAd();

        // show the loaded interstitial ad

    }

    @Override
    protected void loadVideoAd(boolean show) {
        super.loadVideoAd(show);

        // call showVideoAd() if the ad is loaded successfully

    }

    @Override
    protected void showVideoAd() {
        super.showVideoAd();

        // show video ad

    }

    @Override
    protected void loadRewardedAd(boolean show) {
        super.loadRewardedAd(show);

        // call showRewardedAd() if the ad is loaded successfully

    }

    @Override
    protected void showRewardedAd() {
        super.showRewardedAd();

        // show rewarded ad

    }

    /**
     * Lifecycle hooks only delegate; keep the super calls so the base behaviour still runs.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
