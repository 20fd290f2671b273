/*
 * Holds the ids one ad network needs (app, banner, interstitial, video, rewarded, native) for the
 * network named by adType, and can overwrite them with fixed test ids. The constructor stores only
 * the type, so every id field stays null until a caller assigns it or calls setTestMode(true).
 * That call goes through reconfigureAdConfig to the test method for the matching type. toString
 * prints the type and the six ids, one per line, for logging.
 */
package com.fenvenia.ads.utils;

import android.util.Log;

public class AdConfig {

    public String adType;
    public String APP_ID;
    public String BANNER_ID;
    public String INTERSTITIAL_ID;
    public String VIDEO_ID;
    public String REWARDED_ID;
    public String NATIVE_ID;
    public final boolean TEST_MODE = false;
    public boolean ACTIVE = false;

    /**
     * adType should be one of the AdType constants, because reconfigureAdConfig compares it
     * against them.
     */
    public AdConfig(String adType) {
        this.adType = adType;
    }


    /**
     * @param TEST_MODE when true, the test ad ids of the current ad type are applied
     */
    public void setTestMode(boolean TEST_MODE) {
        // A false argument leaves the ids as they are and does not clear test ids set earlier.
        if (TEST_MODE) {
            Log.d(this.getClass().toString().toUpperCase(), "false");
            reconfigureAdConfig(adType);
        }
    }

    private void reconfigureAdConfig(String adType) {
        // A String switch throws NullPointerException when adType is null. Unmatched types, and
        // the tapdaq, ironsource and tapjoy cases, change no field.
        switch (adType) {
            case AdType.FACEBOOK:
                FACEBOOK_TEST_ADS();
                break;

            case AdType.ADCOLONY:
                ADCOLONY_TEST_ADS();
                break;

            case AdType.ADMOB:
                ADMOB_TEST_ADS();
                break;

            case AdType.UNITY:
                UNITY_TEST_ADS();
                break;

            case AdType.TAPDAQ:
                break;

            case AdType.IRONSOURCE:
                break;

            case AdType.TAPJOY:
                break;

        }


    }

    /**
     * Sets only the banner, interstitial and rewarded ids; APP_ID, VIDEO_ID and NATIVE_ID keep
     * their earlier values.
     */
    private void FACEBOOK_TEST_ADS() {
        BANNER_ID = "YOUR_PLACEMENT_ID";
        INTERSTITIAL_ID = "YOUR_PLACEMENT_ID";
        REWARDED_ID = "YOUR_PLACEMENT_ID";
    }

    private void ADCOLONY_TEST_ADS() {
        APP_ID = "YOUR_ADCOLONY_APP_ID";
        BANNER_ID = "vzf2eacbba2d5b4f3e9b";
        INTERSTITIAL_ID = "vz6bf9ceebda334dcb8c";
        REWARDED_ID = "vz19ca02a325b7407ba7";
    }

    /**
     * Of the test setups, only this one sets NATIVE_ID.
     */
    private void ADMOB_TEST_ADS() {
        APP_ID = "YOUR_ADMOB_APP_ID";
        BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
        INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
        REWARDED_ID = "ca-app-pub-3940256099942544/5224354917";
        NATIVE_ID = "ca-app-pub-3940256099942544/2247696110";
    }

    /**
     * These values equal the placement strings that UnityActivity uses.
     */
    private void UNITY_TEST_ADS() {
        APP_ID = "YOUR_UNITY_GAME_ID";
        BANNER_ID = "banner"; //BANNER
        INTERSTITIAL_ID = "video"; //INTERSTITIAL
        REWARDED_ID = "rewardedVideo";//REWARDED
    }


    @Override
    public String toString() {
        // Each field is preceded by CRLF, so the text starts with a line break; a null id prints
        // as the word null.
        return "\r\nADTYPE => " + adType
                + "\r\nAPP_ID => " + APP_ID
                + "\r\nBANNER_ID => " + BANNER_ID
                + "\r\nINTERSTITIAL_ID => " + INTERSTITIAL_ID
                + "\r\nVIDEO_ID => " + VIDEO_ID
                + "\r\nREWARDED_ID => " + REWARDED_ID
                + "\r\nNATIVE_ID => " + NATIVE_ID + "\r\n";
    }
}
