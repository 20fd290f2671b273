package com.fenvenia.ads.controllers;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.fenvenia.ads.utils.AdConfig;

/**
 * Audience Network controller for banner, interstitial and rewarded video; each load call builds a
 * new ad object.
 */
public class FacebookController extends AdBaseController {

    private AdView adView;
    private InterstitialAd interstitialAd;
    private RewardedVideoAd rewardedVideoAd;

    /**
     * The SDK is initialized once per process; when it is already initialized its listener never
     * runs, so the controller is marked initialised at once.
     */
    FacebookController(AppCompatActivity baseActivity, AdConfig adConfig) {
        super(baseActivity, adConfig);

        // Check for initialization, and initialize if needed.
        if (!AudienceNetworkAds.isInitialized(mAdActivity)) {
            // [START init_sdk]
            AudienceNetworkAds
                    .buildInitSettings(mAdActivity)
                    .withInitListener(new AudienceNetworkAds.InitListener() {
                        @Override
                        public void onInitialized(AudienceNetworkAds.InitResult result) {
                            logMessage(result.getMessage());
                            setInitialised(result.isSuccess());
                        }
                    })
                    .initialize();
            // [END init_sdk]
        } else {
            setInitialised(true);
        }

    }

    @Override
    public void loadBannerAd() {
        super.loadBannerAd();

        // Instantiate an AdView object, releasing the one it replaces.
        if (adView != null) {
            adView.destroy();
        }
        adView = new AdView(mAdActivity, mAdConfig.BANNER_ID, AdSize.BANNER_HEIGHT_50);

        // The banner view is attached before its ad is requested, so the slot is in the layout
        // while loading.
        showBannerInView(adView);

        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                logMessage("Error: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                logMessage("Ad loaded callback");
            }

            @Override
            public void onAdClicked(Ad ad) {
                logMessage("Ad clicked callback");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                logMessage("Ad impression logged callback");
            }
        };

        // Request an ad
        adView.loadAd(
                adView.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build()
        );
    }

    /**
     * When show is false, the ad is only loaded and kept for a later showInterstitialAd call.
     */
    @Override
    public void loadInterstitialAd(final boolean show) {
        super.loadInterstitialAd(show);

        // A preloaded, still-valid ad is shown instead of being replaced.
        if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated() && show) {
            showInterstitialAd();
        } else {
            // Instantiate the interstitial ad, releasing the one it replaces
            if (interstitialAd != null) {
                interstitialAd.destroy();
            }
            interstitialAd = new InterstitialAd(mAdActivity, mAdConfig.INTERSTITIAL_ID);

            // Create the interstitial listener
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback

                    logMessage("Interstitial ad displayed.");
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback

                    logMessage("Interstitial ad dismissed.");
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback

                    logMessage("Interstitial ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed

                    logMessage("Interstitial ad is loaded and ready to be displayed!");
                    // Show the ad
                    if (show) {
                        // Called directly on the ad, so the base showInterstitialAd hook does not
                        // run for ads shown on load.
                        interstitialAd.show();
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback

                    logMessage("Interstitial ad clicked!");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback

                    logMessage("Interstitial ad impression logged!");
                }
            };

            // Load a new interstitial ad
            interstitialAd.loadAd(
                    interstitialAd
                            .buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build());
        }

    }

    /**
     * Shows only a loaded, still-valid ad; otherwise it logs and returns, and any reload is up to
     * the caller.
     */
    @Override
    public void showInterstitialAd() {
        super.showInterstitialAd();

        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            if (interstitialAd.isAdInvalidated()) {
                logMessage("AD invalidated");
                return;
            }
            interstitialAd.show();
        } else {
            logMessage("AD not loaded");
        }
    }

    /**
     * Each call destroys the previous rewarded ad and replaces it with a new one, and loads it.
     */
    @Override
    protected void loadRewardedAd(final boolean show) {
        super.loadRewardedAd(show);

        // Instantiate the rewarded ad
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
        }
        rewardedVideoAd = new RewardedVideoAd(mAdActivity, mAdConfig.REWARDED_ID);

        // Create the rewarded ad listener
        RewardedVideoAdListener rewardedVideoAdListener = new RewardedVideoAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Rewarded video ad failed to load

                logMessage("Rewarded video ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Rewarded video ad is loaded and ready to be displayed

                logMessage("Rewarded video ad is loaded and ready to be displayed!");
                // Show the ad
                if (show) {
                    // Goes through showRewardedAd, so the base hook runs for auto-shown rewarded
                    // ads.
                    showRewardedAd();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Rewarded video ad clicked

                logMessage("Rewarded video ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Rewarded video ad impression logged

                logMessage("Rewarded video ad impression logged!");
            }

            @Override
            public void onRewardedVideoCompleted() {
                // Rewarded video has been played to the end

                logMessage("Rewarded video completed!");
            }

            @Override
            public void onRewardedVideoClosed() {
                // The rewarded video ad was closed

                logMessage("Rewarded video ad closed!");
            }
        };

        // Load a new rewarded video ad
        rewardedVideoAd.loadAd(
                rewardedVideoAd.buildLoadAdConfig()
                        .withAdListener(rewardedVideoAdListener)
                        .build());
    }

    /**
     * Precondition: loadRewardedAd must have run first, since rewardedVideoAd is not null-checked
     * here. An ad that has not loaded is ignored.
     */
    @Override
    protected void showRewardedAd() {
        super.showRewardedAd();

        // Show the ad only once it has loaded
        if (rewardedVideoAd.isAdLoaded()) {
            rewardedVideoAd.show();
        }
    }

    /**
     * Releases all three SDK objects before the base cleanup runs.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
        super.onDestroy();
    }

}
