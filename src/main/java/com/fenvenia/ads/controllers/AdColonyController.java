/*
 * Drives AdColony banner, interstitial and rewarded ads on top of the base controller. The
 * constructor configures the SDK with the app ID and the three zone IDs from AdConfig and marks
 * the controller ready at once. Each load method builds a listener and starts a request. When the
 * request fills, the listener stores the ad and sets a loaded flag, and calls the matching show
 * method if the caller asked for it. Show methods play a stored ad only while its flag is set and
 * clear the flag afterwards, so each ad is shown once and must then be loaded again.
 */
package com.fenvenia.ads.controllers;

import androidx.appcompat.app.AppCompatActivity;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAdSize;
import com.adcolony.sdk.AdColonyAdView;
import com.adcolony.sdk.AdColonyAdViewListener;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;
import com.fenvenia.ads.utils.AdConfig;

public class AdColonyController extends AdBaseController {

    /**
     * Field initializers run after the super constructor returns, so mAdConfig is already set
     * here. The IDs are ordered banner, interstitial, rewarded, and this array is the zone list
     * passed to AdColony.configure.
     */
    public final String[] AD_UNIT_ZONE_IDS = {this.mAdConfig.BANNER_ID, this.mAdConfig.INTERSTITIAL_ID, this.mAdConfig.REWARDED_ID};

    private AdColonyInterstitial interstitialAdColony;
    /**
     * Static, so this flag is shared by every instance of the class, while the ad it guards is
     * held per instance.
     */
    private static boolean isInterstitialLoaded = false;
    private AdColonyInterstitialListener interstitialListener;
    private AdColonyAdOptions interstitialAdOptions;

    private AdColonyAdView bannerAdColony;

    private static boolean isRewardLoaded = false;
    private AdColonyInterstitial rewardAdColony;
    private AdColonyInterstitialListener rewardListener;
    private AdColonyAdOptions rewardAdOptions;


    AdColonyController(AppCompatActivity activity, AdConfig adConfig) {
        super(activity, adConfig);

        AdColonyAppOptions appOptions = new AdColonyAppOptions().setKeepScreenOn(true);
        AdColony.configure(mAdActivity, appOptions, mAdConfig.APP_ID, AD_UNIT_ZONE_IDS);
        // Set as soon as configure returns, without waiting for any SDK callback.
        setInitialised(true);

    }

    @Override
    public void loadBannerAd() {

        AdColonyAdViewListener bannerListener = new AdColonyAdViewListener() {
            @Override
            public void onRequestFilled(AdColonyAdView banner) {
                // The filled banner goes straight into the shared banner container, replacing any
                // earlier ad there, which is destroyed.
                if (bannerAdColony != null)
                    bannerAdColony.destroy();
                showBannerInView(banner);
                bannerAdColony = banner;
            }

            // Unfilled requests and the other banner events go to the listener's default handling
            // with no extra work here.
            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                super.onRequestNotFilled(zone);
            }

            @Override
            public void onOpened(AdColonyAdView ad) {
                super.onOpened(ad);
            }

            @Override
            public void onClosed(AdColonyAdView ad) {
                super.onClosed(ad);
            }


            @Override
            public void onClicked(AdColonyAdView ad) {
                super.onClicked(ad);
            }

            @Override
            public void onLeftApplication(AdColonyAdView ad) {
                super.onLeftApplication(ad);
            }
        };

        AdColonyAdOptions adOptions = new AdColonyAdOptions();

        // The filled banner arrives asynchronously in onRequestFilled above; a new listener is
        // built for every request.
        AdColony.requestAdView(mAdConfig.BANNER_ID, bannerListener, AdColonyAdSize.BANNER, adOptions);
    }

    @Override
    protected void loadInterstitialAd(boolean show) {
        super.loadInterstitialAd(show);

        interstitialListener = new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                // The ad is stored before the flag is set, so showInterstitialAd, called next when
                // show is true, finds both ready.
                interstitialAdColony = ad;
                isInterstitialLoaded = true;
                if (show)
                    showInterstitialAd();
            }

            // A request that is not filled leaves the previously stored ad and its flag as they
            // were.
            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                super.onRequestNotFilled(zone);
            }

            @Override
            public void onOpened(AdColonyInterstitial ad) {
                super.onOpened(ad);
            }

            @Override
            public void onClosed(AdColonyInterstitial ad) {
                super.onClosed(ad);
            }

            @Override
            public void onClicked(AdColonyInterstitial ad) {
                super.onClicked(ad);
            }

            @Override
            public void onLeftApplication(AdColonyInterstitial ad) {
                super.onLeftApplication(ad);
            }

            @Override
            public void onExpiring(AdColonyInterstitial ad) {
                super.onExpiring(ad);
            }


        };

        interstitialAdOptions = new AdColonyAdOptions();

        AdColony.requestInterstitial(mAdConfig.INTERSTITIAL_ID, interstitialListener, interstitialAdOptions);
    }

    @Override
    public void showInterstitialAd() {
        super.showInterstitialAd();
        // Both checks are needed: a stored ad whose flag was cleared has already been shown.
        if (interstitialAdColony != null && isInterstitialLoaded) {
            interstitialAdColony.show();
            // After this, a second call only logs instead of replaying; loadInterstitialAd must
            // run again to get a fresh ad.
            isInterstitialLoaded = false;
        } else {
            logMessage("Interstitial Ad Is Not Loaded Yet or Request Not Filled");
        }
    }

    @Override
    public void loadRewardedAd(boolean show) {
        super.loadRewardedAd(show);

        // The reward callback is registered on the AdColony class rather than on one ad, and it is
        // set again on every load. It only logs whether the reward succeeded.
        AdColony.setRewardListener(new AdColonyRewardListener() {
            @Override
            public void onReward(AdColonyReward reward) {
                if (reward.success()) {
                    logMessage("Reward Earned");
                } else {
                    logMessage("Reward Cancelled");
                }
            }
        });

        rewardListener = new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                rewardAdColony = ad;
                isRewardLoaded = true;
                if (show)
                    showRewardedAd();
            }

            // Unlike the other handlers, this one does not defer to the default handler; an
            // unfilled rewarded request leaves the stored ad and flag as they were.
            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
            }

            @Override
            public void onOpened(AdColonyInterstitial ad) {
                super.onOpened(ad);
            }

            @Override
            public void onClosed(AdColonyInterstitial ad) {
                super.onClosed(ad);

            }

            @Override
            public void onClicked(AdColonyInterstitial ad) {
                super.onClicked(ad);
            }

            @Override
            public void onLeftApplication(AdColonyInterstitial ad) {
                super.onLeftApplication(ad);
            }

            @Override
            public void onExpiring(AdColonyInterstitial ad) {
                super.onExpiring(ad);
            }


        };

        // Both the confirmation and the results dialog are turned off for rewarded requests.
        rewardAdOptions = new AdColonyAdOptions().enableConfirmationDialog(false).enableResultsDialog(false);
        AdColony.requestInterstitial(mAdConfig.REWARDED_ID, rewardListener, rewardAdOptions);

    }

    @Override
    public void showRewardedAd() {
        super.showRewardedAd();
        // Same one-shot rule as interstitials: the flag is cleared once the ad is shown.
        if (rewardAdColony != null && isRewardLoaded) {
            rewardAdColony.show();
            isRewardLoaded = false;
        } else {
            logMessage("Reward Ad Is Not Loaded Yet or Request Not Filled");
        }

    }

    /**
     * These overrides skip the base class's lifecycle logging for this controller; onDestroy only
     * releases the banner.
     */
    @Override
    protected void onResume() {
    }

    @Override
    protected void onPause() {
    }

    @Override
    protected void onDestroy() {
        if (bannerAdColony != null)
            bannerAdColony.destroy();
    }
}
