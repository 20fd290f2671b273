/*
 * Implements AdBaseController's ad calls with the Tapdaq SDK. The constructor sets privacy flags,
 * test devices and manual reloading, then starts asynchronous initialisation, and its callbacks
 * set both the local initialized flag and the base class's state. Interstitial load and show do
 * nothing until that flag is true, while banners load regardless. Banners use the placement tag
 * "banner" and interstitials "interstitial". A load with show set displays the ad from didLoad
 * through showInterstitialAd, which checks readiness again.
 */
package com.fenvenia.ads.controllers;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvenia.ads.utils.AdConfig;
import com.tapdaq.sdk.STATUS;
import com.tapdaq.sdk.TMBannerAdView;
import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.TapdaqConfig;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.listeners.TMAdListener;
import com.tapdaq.sdk.listeners.TMInitListener;

import java.util.Arrays;

public class TapdaqController extends AdBaseController {

    private TMBannerAdView mBannerAd;
    /**
     * Set only by the init callbacks; interstitial calls check it, banner loading does not.
     */
    private boolean initialized = false;

    public TapdaqController(AppCompatActivity baseActivity, AdConfig adConfig) {
        super(baseActivity, adConfig);

        // The SDK's shared config object is edited here and handed to initialize once every
        // setting is made.
        TapdaqConfig tapdaqConfig = Tapdaq.getInstance().config();

        // GDPR Config: the app never asks for consent, so it is declared unknown, not granted.
        tapdaqConfig.setUserSubjectToGdprStatus(STATUS.TRUE);
        tapdaqConfig.setConsentStatus(STATUS.UNKNOWN);

        // Age Declaration
        tapdaqConfig.setAgeRestrictedUserStatus(STATUS.FALSE);

        // Test devices per ad type
        tapdaqConfig.registerTestDevices(
                1,
                Arrays.asList("A1B58CA799CDCE5965BDF560B3D87E21", "76F77C599990D8C111397C243CCE8CAD"));
        // The same id list is registered for each of the three ad-type values.
        tapdaqConfig.registerTestDevices(
                4,
                Arrays.asList("A1B58CA799CDCE5965BDF560B3D87E21", "76F77C599990D8C111397C243CCE8CAD"));
        tapdaqConfig.registerTestDevices(
                6,
                Arrays.asList("A1B58CA799CDCE5965BDF560B3D87E21", "76F77C599990D8C111397C243CCE8CAD"));

        // Auto reloading
        tapdaqConfig.setAutoReloadAds(false);

        // Initialize the Tapdaq sdk
        Tapdaq.getInstance().initialize(
                mAdActivity,
                "YOUR_TAPDAQ_APP_ID",
                "YOUR_TAPDAQ_CLIENT_KEY",
                tapdaqConfig,
                new TMInitListener() {

                    @Override
                    public void didInitialise() {
                        super.didInitialise();

                        // Keeps the local flag and the base state in step; the failure callback
                        // clears both.
                        initialized = true;
                        setInitialised(true);
                        
                        logMessage("didInitialise");
                    }

                    @Override
                    public void didFailToInitialise(TMAdError adError) {
                        super.didFailToInitialise(adError);

                        initialized = false;
                        setInitialised(false);

                        logMessage("didFailToInitialise: " + adError.getErrorMessage());
                    }

                });

    }

    @Override
    protected void testIntegration() {
        super.testIntegration();

        // Test your integration
        Tapdaq.getInstance().startTestActivity(mAdActivity);
    }

    /**
     * No initialised check here, so a banner can be requested before didInitialise runs.
     */
    @Override
    public void loadBannerAd() {
        super.loadBannerAd();

        //Create the banner banner_view, releasing the one it replaces
        if (mBannerAd != null) {
            // The old view is destroyed before the field is overwritten, so at most one banner
            // stays held.
            mBannerAd.destroy(mAdActivity);
        }
        mBannerAd = new TMBannerAdView(mAdActivity);
        // Placed in the layout before loading starts, so the view is added even if the load fails.
        showBannerInView(mBannerAd);

        //Create the listener to listen in on bannerAd events
        TMAdListener bannerListener = new TMAdListener() {
        };

        //Load the Banner
        mBannerAd.load(
                mAdActivity,
                "banner",
                bannerListener);
    }

    @Override
    public void loadInterstitialAd(final boolean show) {
        super.loadInterstitialAd(show);

        // A load requested before didInitialise is dropped rather than queued.
        if (!initialized) {
            return;
        }

        //Create the listener to listen in on AdEvents
        TMAdListener interstitialListener = new TMAdListener() {
            @Override
            public void didLoad() {
                // showInterstitialAd rechecks readiness before showing.
                if (show) {
                    showInterstitialAd();
                }
            }
        };

        //Load the Interstitial
        Tapdaq.getInstance().loadInterstitial(
                mAdActivity,
                "interstitial",
                interstitialListener);
    }

    @Override
    public void showInterstitialAd() {
        super.showInterstitialAd();

        if (initialized) {
            if (Tapdaq.getInstance().isInterstitialReady(mAdActivity, "interstitial")) {
                // An empty listener, so show events are not observed.
                TMAdListener interstitialListener = new TMAdListener() {
                };

                //Show the Interstitial
                Tapdaq.getInstance().showInterstitial(mAdActivity, "interstitial", interstitialListener);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The banner is released before the base teardown runs.
        if (mBannerAd != null) {
            mBannerAd.destroy(mAdActivity);
        }
        super.onDestroy();
    }

}
