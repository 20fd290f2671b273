/*
 * Routes every ad call to one provider-specific controller, picked by the adType string of an
 * AdConfig. The constructor installs a plain AdBaseController built from a "none" config, so the
 * lifecycle methods have a target before any configuration. initWithAdConfig destroys the current
 * controller and builds its replacement. Load methods forward only when the stored config's ACTIVE
 * flag is set and the controller reports itself initialised; lifecycle methods always forward.
 * adConfig is assigned only in initWithAdConfig, so the load methods need that call to have run
 * first.
 */
package com.fenvenia.ads.controllers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvenia.ads.utils.AdConfig;

import java.util.List;

public class UnifiedAdController {

    private AppCompatActivity refActivity;
    private AdConfig adConfig;
    private AdBaseController adBaseController;

    public UnifiedAdController(AppCompatActivity activity) {
        this.refActivity = activity;
        adBaseController = new AdBaseController(activity, new AdConfig("none"));
    }

    /**
     * The old controller is destroyed before its replacement is built, so two providers are never
     * alive at once. The match is exact and case-sensitive: "admob" picks AdmobController, but
     * "Admob" or any unknown value falls to a plain AdBaseController. A null adConfig or a null
     * adType throws NullPointerException at the switch, after the old controller has already been
     * destroyed.
     */
    public void initWithAdConfig(AdConfig adConfig) {

        adBaseController.onDestroy();
        adBaseController = null;

        switch (adConfig.adType) {
            case "admob":
                adBaseController = new AdmobController(refActivity, adConfig);
                break;
            case "facebook":
                adBaseController = new FacebookController(refActivity, adConfig);
                break;
            case "unity":
                adBaseController = new UnityController(refActivity, adConfig);
                break;
            case "tapdaq":
                adBaseController = new TapdaqController(refActivity, adConfig);
                break;
            case "tapjoy":
                adBaseController = new TapjoyController(refActivity, adConfig);
                break;
            case "ironsource":
                adBaseController = new IronSourceController(refActivity, adConfig);
                break;
            case "adcolony":
                adBaseController = new AdColonyController(refActivity, adConfig);
                break;
            default:
                adBaseController = new AdBaseController(refActivity, adConfig);
                break;
        }

        this.adConfig = adConfig;

        adBaseController.logMessage(adConfig.toString());
    }

    /**
     * Reflects the current controller, so the value can change after initWithAdConfig; for
     * UnityController it turns true only when the SDK's asynchronous initialisation callback
     * fires.
     */
    public boolean isInitialized() {
        return adBaseController.isInitialised();
    }

    public void testIntegration() {
        adBaseController.testIntegration();
    }

    /**
     * Returns quietly when ads are inactive or the provider is not yet ready; nothing is queued,
     * so a call made before initialisation finishes is lost and must be repeated.
     */
    public void loadBannerAd() {
        if (!adConfig.ACTIVE) {
            return;
        }
        if (adBaseController.isInitialised()) {
            adBaseController.loadBannerAd();
        }

    }

    public void loadInterstitialAd(boolean immediate) {
        if (!adConfig.ACTIVE) {
            return;
        }
        if (adBaseController.isInitialised()) {
            adBaseController.loadInterstitialAd(immediate);
        }
    }

    public void loadVideoAd(boolean immediate) {
        if (!adConfig.ACTIVE) {
            return;
        }
        if (adBaseController.isInitialised()) {
            adBaseController.loadVideoAd(immediate);
        }

    }

    public void loadRewardedAd(boolean immediate) {
        if (!adConfig.ACTIVE) {
            return;
        }
        if (adBaseController.isInitialised()) {
            adBaseController.loadRewardedAd(immediate);
        }

    }

    /**
     * The list and adapter are passed through unchanged; any filling of them is left to the
     * provider controller.
     */
    public void loadNativeAds(int numAds, boolean show, List<Object> data, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        if (!adConfig.ACTIVE) {
            return;
        }
        if (adBaseController.isInitialised()) {
            adBaseController.loadNativeAds(numAds, show, data, adapter);
        }
    }

    /**
     * Lifecycle calls ignore ACTIVE and initialisation, so an inactive or still-initialising
     * controller still receives them.
     */
    public void onPause() {
        adBaseController.onPause();
    }

    public void onResume() {
        adBaseController.onResume();
    }

    public void onDestroy() {
        adBaseController.onDestroy();
    }

    public void onStart() {
        adBaseController.onStart();
    }

    public void onStop() {
        adBaseController.onStop();
    }
}
