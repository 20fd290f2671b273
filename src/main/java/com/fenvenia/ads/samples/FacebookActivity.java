/*
 * Sample screen for Audience Network: it initialises the SDK, adds a 50-dp-high banner to the
 * container and requests it, then creates an interstitial and loads it. Buttons reload and show
 * the interstitial. Banner errors appear as a long toast, and every other event goes through
 * logMessage, which also shows a long toast rather than writing a log. showInterstitial shows only
 * an ad that is loaded and not invalidated. onDestroy releases both ad objects.
 */
package com.fenvenia.ads.samples;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.fenvenia.ads.R;

public class FacebookActivity extends AppCompatActivity {

    private final String TAG = "FacebookActivity";

    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * Kept in a field so that every reload attaches the same listener; initInterstitial assigns it
     * before the first loadInterstitial call.
     */
    InterstitialAdListener interstitialAdListener;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);
        AudienceNetworkAds.initialize(this);

        initBanner();
        initInterstitial();

        Button loadInterstitial = findViewById(R.id.load_interstitial);
        loadInterstitial.setOnClickListener(view -> loadInterstitial());

        Button showInterstitial = findViewById(R.id.show_interstitial);
        showInterstitial.setOnClickListener(view -> showInterstitial());
    }


    private void initBanner() {
        adView = new AdView(this, "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        ViewGroup adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // The listener is attached through the load config of the single loadAd call below, so it
        // only covers that banner request.
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Toast.makeText(
                        FacebookActivity.this,
                        "Error: " + adError.getErrorMessage(),
                        Toast.LENGTH_LONG)
                        .show();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                logMessage( "Ad loaded callback");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                logMessage("Ad clicked callback");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                logMessage("Ad impression logged callback");
            }
        };
        // Request an ad
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }

    /**
     * Creates the interstitial and its listener, then starts the first load. The load button
     * depends on this having run, because loadInterstitial dereferences interstitialAd.
     */
    private void initInterstitial() {
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, "IMG_16_9_APP_INSTALL#YOUR_INTERSTITIAL_PLACEMENT_ID");

        // Set listeners for the Interstitial Ad
        interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                logMessage("Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                logMessage("Interstitial ad dismissed.");
            }

            // A failed interstitial load is only reported; nothing retries until the load button
            // is pressed.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                logMessage("Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                logMessage("Interstitial ad is loaded and ready to be displayed!");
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

        loadInterstitial();
    }

    /**
     * Reuses the one InterstitialAd created in initInterstitial and the stored listener, building
     * a new load config on each call.
     */
    private void loadInterstitial() {
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build());
    }

    private void showInterstitial() {

        // The null check comes first, so isAdLoaded is never called on a missing object; an
        // unloaded ad shows a toast instead.
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            logMessage("AD not loaded");
            return;
        }
        // Check if ad is already expired or invalidated, and do not show ad if that is the case.
        if (interstitialAd.isAdInvalidated()) {
            logMessage("AD invalidated");
            return;
        }
        // Show the ad
        interstitialAd.show();
    }

    @Override
    protected void onDestroy() {
        // Each ad object is released only if it was created, then the activity is torn down.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Every log line is a long toast, so events that arrive close together queue up on screen one
     * after another.
     */
    private void logMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

}
