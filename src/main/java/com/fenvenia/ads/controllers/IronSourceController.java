package com.fenvenia.ads.controllers;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoManualListener;
import com.fenvenia.ads.utils.AdConfig;

/**
 * ironSource controller; the SDK keeps ad state behind static IronSource calls, so this class
 * holds listeners rather than ad objects.
 */
public class IronSourceController extends AdBaseController {

    private IronSourceBannerLayout mIronSourceBannerLayout;
    RewardedVideoManualListener rewardedVideoManualListener;
    private boolean showRewardedWhenReady;

    public IronSourceController(AppCompatActivity baseActivity, AdConfig adConfig) {
        super(baseActivity, adConfig);

        // add the RewardedVideoManualListener
        rewardedVideoManualListener = new RewardedVideoManualListener() {

            /**
             * Invoked when the RewardedVideo ad view has opened.
             */
            @Override
            public void onRewardedVideoAdOpened() {

            }

            /**
             * Invoked when the RewardedVideo ad view is about to be closed.
             */
            @Override
            public void onRewardedVideoAdClosed() {

            }

            @Override
            public void onRewardedVideoAvailabilityChanged(boolean b) {

            }

            /**
             * Invoked when the rewarded video ad has loaded; shows it right away when asked to.
             */
            @Override
            public void onRewardedVideoAdReady() {
                // The listener is shared, so the show flag of the latest loadRewardedAd decides.
                if (showRewardedWhenReady) {
                    showRewardedAd();
                }
            }

            /**
             * Invoked when the rewarded video ad fails to load.
             *
             * @param - ironSourceError - the reason why a rewarded ad has failed to load
             */
            @Override
            public void onRewardedVideoAdLoadFailed(IronSourceError ironSourceError) {
                logMessage(ironSourceError.getErrorMessage());
            }

            /**
             * Invoked when the video ad starts playing.
             */
            @Override
            public void onRewardedVideoAdStarted() {

            }

            /**
             * Invoked when the video ad finishes playing.
             */
            @Override
            public void onRewardedVideoAdEnded() {

            }

            /**
             * Invoked when the user completed the video and should be rewarded.
             *
             * @param - placement - the Placement the user completed a video from.
             */
            @Override
            public void onRewardedVideoAdRewarded(Placement placement) {

            }

            /**
             * Invoked when RewardedVideo call to show a rewarded video has failed
             *
             * @param ironSourceError - the reason why a rewarded ad has failed to show
             */
            @Override
            public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {

            }

            /**
             * Invoked when the video ad was clicked.
             *
             * @param - placement - the Placement the user clicked a video from .
             */
            @Override
            public void onRewardedVideoAdClicked(Placement placement) {

            }

        };

        // Registered before IronSource.init, so rewarded videos load only when loadRewardedVideo
        // is called.
        IronSource.setManualLoadRewardedVideo(rewardedVideoManualListener);

        // Init
        IronSource.init(mAdActivity, mAdConfig.APP_ID);

        // Marked initialized as soon as init is called, without waiting for a callback.
        setInitialised(true);
    }

    /**
     * Turns on adapter debug logging and runs the SDK's integration check, which reports to
     * logcat.
     */
    @Override
    protected void testIntegration() {
        super.testIntegration();

        IronSource.setAdaptersDebug(true);
        IntegrationHelper.validateIntegration(mAdActivity);
    }

    @Override
    public void loadBannerAd() {
        super.loadBannerAd();

        // Create banner, releasing the one it replaces
        if (mIronSourceBannerLayout != null) {
            IronSource.destroyBanner(mIronSourceBannerLayout);
        }
        IronSourceBannerLayout bannerLayout = IronSource.createBanner(mAdActivity, ISBannerSize.BANNER);
        mIronSourceBannerLayout = bannerLayout;

        // Attached before loading, as with the other controllers' banners.
        showBannerInView(bannerLayout);

        bannerLayout.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                logMessage("onBannerAdLoaded");
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                logMessage("onBannerAdLoadFailed: " + error.getErrorMessage());
            }

            @Override
            public void onBannerAdClicked() {

            }

            @Override
            public void onBannerAdScreenPresented() {

            }

            @Override
            public void onBannerAdScreenDismissed() {

            }

            @Override
            public void onBannerAdLeftApplication() {

            }
        });

        IronSource.loadBanner(bannerLayout, mAdConfig.BANNER_ID);
    }

    /**
     * setInterstitialListener replaces the single global listener, so the show flag of the latest
     * call decides whether a ready ad is shown.
     */
    @Override
    public void loadInterstitialAd(final boolean show) {
        super.loadInterstitialAd(show);

        // Handle interstitial callbacks
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                if (show) {
                    showInterstitialAd();
                }
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                logMessage(ironSourceError.getErrorMessage());
            }

            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {

            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });

        // load an interstitial ad
        IronSource.loadInterstitial();
    }

    @Override
    public void showInterstitialAd() {
        super.showInterstitialAd();

        // Does nothing if no interstitial is ready; INTERSTITIAL_ID is used as the placement name.
        if (IronSource.isInterstitialReady()) {
            IronSource.showInterstitial(mAdConfig.INTERSTITIAL_ID);
        }
    }


    @Override
    protected void loadRewardedAd(final boolean show) {
        super.loadRewardedAd(show);

        showRewardedWhenReady = show;
        IronSource.loadRewardedVideo();
    }

    @Override
    protected void showRewardedAd() {
        super.showRewardedAd();

        if (IronSource.isRewardedVideoAvailable()) {
            // Uses a fixed placement name instead of a config value.
            IronSource.showRewardedVideo("DefaultRewardedVideo");
        }
    }

    /**
     * ironSource needs the activity's resume and pause forwarded to it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        IronSource.onResume(mAdActivity);
    }

    @Override
    protected void onPause() {
        super.onPause();
        IronSource.onPause(mAdActivity);
    }

    @Override
    protected void onDestroy() {
        if (mIronSourceBannerLayout != null) {
            IronSource.destroyBanner(mIronSourceBannerLayout);
        }
        super.onDestroy();
    }

}
