/*
 * Sample screen that configures AdColony with three zone ids, then requests a banner, an
 * interstitial and a rewarded ad when it is created; buttons re-request or show the two
 * full-screen ads. Each full-screen format keeps the ad object from its filled callback plus a
 * static loaded flag. Showing checks both, shows the ad, then clears the flag, so one ad object is
 * not shown twice. An unfilled interstitial is re-requested at once and a closed rewarded ad
 * requests the next one, while an unfilled rewarded request does nothing. onCreate calls
 * initColonySdk before any request.
 */
package com.fenvenia.ads.samples;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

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
import com.fenvenia.ads.R;

public class AdColonyActivity extends AppCompatActivity {

    private final String APP_ID = "YOUR_ADCOLONY_APP_ID";
    private final String BANNER_ZONE_ID = "YOUR_BANNER_ZONE_ID";
    private final String INTERSTITIAL_ZONE_ID = "YOUR_INTERSTITIAL_ZONE_ID";
    private final String REWARD_ZONE_ID = "YOUR_REWARD_ZONE_ID";
    /**
     * Holds all three zone ids that configure receives; each request below uses one of them.
     */
    public final String[] AD_UNIT_ZONE_IDS = new String[] {BANNER_ZONE_ID, INTERSTITIAL_ZONE_ID, REWARD_ZONE_ID};

    Button loadInterstitial, showInterstitial, loadRewardedAd, showRewardedAd;

    private ViewGroup bannerContainer;
    private AdColonyAdView bannerAdColony;
    private AdColonyAdOptions interstitialAdOptions , rewardAdOptions;
    private AdColonyInterstitial interstitialAdColony, rewardAdColony;
    private AdColonyInterstitialListener interstitialListener, rewardListener;

    /**
     * These flags are static, so they are shared by every instance and outlive a recreated
     * activity, while the ad objects are instance fields. After recreation a flag can be true
     * while its ad field is null, which is why the show methods test both.
     */
    private static boolean isInterstitialLoaded = false;
    private static boolean isRewardLoaded = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);
        // The SDK is configured before the banner, interstitial and rewarded requests so that
        // those requests use the registered app and zones.
        initColonySdk();
        initBannerAd();
        initInterstitialAd();
        initRewardedAd();

        loadInterstitial = findViewById(R.id.load_interstitial);
        // Each press runs initInterstitialAd again, building a new listener and sending a new
        // request; the last filled ad replaces interstitialAdColony.
        loadInterstitial.setOnClickListener(view -> initInterstitialAd());

        showInterstitial = findViewById(R.id.show_interstitial);
        showInterstitial.setOnClickListener(view -> showInterstitialAd());

        loadRewardedAd = findViewById(R.id.load_rewarded);
        // Each press also registers the global reward listener again before sending a new rewarded
        // request.
        loadRewardedAd.setOnClickListener(view -> initRewardedAd());

        showRewardedAd = findViewById(R.id.show_rewarded);
        showRewardedAd.setOnClickListener(view -> showRewardedAd());
    }



    /**
     * Configured with the Application rather than the activity; setKeepScreenOn(true) is the only
     * option changed from the defaults.
     */
    private void initColonySdk() {
        final AdColonyAppOptions appOptions = new AdColonyAppOptions()
                .setKeepScreenOn(true);

        AdColony.configure(getApplication(), appOptions, APP_ID, AD_UNIT_ZONE_IDS);
    }

    private void initBannerAd() {
        bannerContainer = findViewById(R.id.banner_container);
        AdColonyAdViewListener listener = new AdColonyAdViewListener() {
            @Override
            public void onRequestFilled(AdColonyAdView ad) {
                // Each filled request replaces the previous banner. When the container already has
                // children, the view stored in bannerAdColony is removed before the new ad is
                // added and stored, so the container keeps at most one AdColony banner.
                if(bannerContainer.getChildCount() > 0)
                {
                    bannerContainer.removeView(bannerAdColony);
                }

                bannerContainer.addView(ad);
                bannerAdColony = ad;
            }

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

        AdColony.requestAdView(BANNER_ZONE_ID, listener, AdColonyAdSize.BANNER, adOptions);
    }

    private void initInterstitialAd() {
        interstitialListener = new AdColonyInterstitialListener() {

            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                // Ad passed back in request filled callback, ad can now be shown
                interstitialAdColony = ad;
                isInterstitialLoaded = true;
            }

            @Override
            public void onRequestNotFilled(AdColonyZone zone) {
                super.onRequestNotFilled(zone);
                // Re-requests at once through initInterstitialAd, with no delay and no limit on
                // attempts, so a zone that never fills keeps requesting.
                initInterstitialAd();
            }

            @Override
            public void onOpened(AdColonyInterstitial ad) {
                super.onOpened(ad);
            }

            @Override
            public void onClosed(AdColonyInterstitial ad) {
                // Closing an interstitial does not request another; the next one waits for the
                // load button.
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

        AdColony.requestInterstitial(INTERSTITIAL_ZONE_ID, interstitialListener, interstitialAdOptions);
    }

    /**
     * Needs both a stored ad and a set flag. The flag is cleared after show but the object is
     * kept, so a second press shows the toast instead of the same ad.
     */
    public void showInterstitialAd() {
        if (interstitialAdColony != null && isInterstitialLoaded) {
            interstitialAdColony.show();
            isInterstitialLoaded = false;
        } else {
            Toast.makeText(getApplicationContext(), "Interstitial Ad Is Not Loaded Yet or Request Not Filled", Toast.LENGTH_SHORT).show();
        }
    }

    private void initRewardedAd() {
        // Registered on the SDK as a whole rather than on a single ad; reward.success() decides
        // between the earned and cancelled toasts.
        AdColony.setRewardListener(new AdColonyRewardListener() {
            @Override
            public void onReward(AdColonyReward reward) {
                if (reward.success()) {
                    Toast.makeText(getApplicationContext(), "Reward Earned", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getApplicationContext(), "Reward Cancelled", Toast.LENGTH_SHORT).show();
                }
            }
        });

        rewardListener = new AdColonyInterstitialListener() {

            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                rewardAdColony = ad;
                isRewardLoaded = true;
            }

            @Override
            public void onOpened(AdColonyInterstitial ad) {
                super.onOpened(ad);
            }

            @Override
            public void onClosed(AdColonyInterstitial ad) {
                super.onClosed(ad);
                // Requests the next rewarded ad as soon as one closes, reusing the options and the
                // listener stored in the fields.
                AdColony.requestInterstitial(REWARD_ZONE_ID, rewardListener, rewardAdOptions);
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

            // Left empty, so an unfilled rewarded request keeps isRewardLoaded false until the
            // load button is pressed.
            @Override
            public void onRequestNotFilled(AdColonyZone zone) {

            }
        };


        // Both of the SDK's pre-ad and post-ad dialogs are turned off for rewarded ads.
        rewardAdOptions = new AdColonyAdOptions()
                .enableConfirmationDialog(false)
                .enableResultsDialog(false);

        AdColony.requestInterstitial(REWARD_ZONE_ID, rewardListener, rewardAdOptions);
    }

    /**
     * Same guard as showInterstitialAd: both the object and the flag are required, and the flag is
     * cleared after showing.
     */
    public void showRewardedAd() {
        if (rewardAdColony != null && isRewardLoaded) {
            rewardAdColony.show();
            isRewardLoaded = false;
        } else {
            Toast.makeText(getApplicationContext(), "Reward Ad Is Not Loaded Yet or Request Not Filled", Toast.LENGTH_SHORT).show();
        }
    }

}
