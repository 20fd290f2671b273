/*
 * Connects to the Tapjoy SDK in the constructor and forwards the activity's start and stop to it
 * from onStart and onStop. Every ad load and show method, and testIntegration, only calls the base
 * implementation, and nothing here calls setInitialised.
 */
package com.fenvenia.ads.controllers;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvenia.ads.utils.AdConfig;
import com.tapjoy.Tapjoy;

public class TapjoyController extends AdBaseController {

    public TapjoyController(AppCompatActivity baseActivity, AdConfig adConfig) {
        super(baseActivity, adConfig);

        //Initialize Tapjoy
        Tapjoy.connect(mAdActivity,
                "YOUR_TAPJOY_SDK_KEY");

    }

    @Override
    protected void testIntegration() {
        super.testIntegration();
    }

    @Override
    protected void loadBannerAd() {
        super.loadBannerAd();
    }

    @Override
    protected void loadInterstitialAd(boolean show) {
        super.loadInterstitialAd(show);
    }

    @Override
    protected void loadVideoAd(boolean show) {
        super.loadVideoAd(show);
    }

    @Override
    protected void loadRewardedAd(boolean show) {
        super.loadRewardedAd(show);
    }

    @Override
    protected void showBannerAd() {
        super.showBannerAd();
    }

    @Override
    protected void showInterstitialAd() {
        super.showInterstitialAd();
    }

    @Override
    protected void showVideoAd() {
        super.showVideoAd();
    }

    @Override
    protected void showRewardedAd() {
        super.showRewardedAd();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Forwarded after the base handling; it pairs with onActivityStop in onStop.
        Tapjoy.onActivityStart(mAdActivity);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Tapjoy.onActivityStop(mAdActivity);
    }

}
