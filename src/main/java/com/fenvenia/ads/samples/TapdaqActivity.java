/*
 * Runs the Tapdaq sample screen. onCreate first calls initTapdaq, which puts consent and test
 * settings into the shared SDK config, starts initialization with a listener that logs and toasts
 * the result, and then loads a banner. The four buttons load or show interstitial and rewarded ads
 * through the same Tapdaq singleton, all under the "default" placement tag. Show clicks check
 * readiness first and do nothing when no ad is loaded. The load and show listeners override
 * nothing, so this screen reacts to ad results only through those readiness checks.
 */
package com.fenvenia.ads.samples;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvenia.ads.R;
import com.tapdaq.sdk.STATUS;
import com.tapdaq.sdk.TMBannerAdView;
import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.TapdaqConfig;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.listeners.TMAdListener;
import com.tapdaq.sdk.listeners.TMInitListener;

import java.util.Arrays;

public class TapdaqActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);

        // Runs before the buttons are wired, so the config and the initialize request exist before
        // any click; the outcome arrives later through the TMInitListener callbacks.
        initTapdaq();

        Button loadInterstitial = findViewById(R.id.load_interstitial);
        loadInterstitial.setOnClickListener(view -> {
            // The "default" tag must match the tag used by the readiness check and the show call,
            // or the show button never finds the loaded ad.
            Tapdaq.getInstance().loadInterstitial(this, "default", new TMAdListener() {});
        });

        Button showInterstitial = findViewById(R.id.show_interstitial);
        showInterstitial.setOnClickListener(view -> {
            // Because of this readiness check, a click before a successful load is silently
            // ignored.
            if (Tapdaq.getInstance().isInterstitialReady(this, "default"))
                Tapdaq.getInstance().showInterstitial(this, "default", new TMAdListener() {});
        });

        Button loadRewarded = findViewById(R.id.load_rewarded);
        loadRewarded.setOnClickListener(view -> {
            Tapdaq.getInstance().loadRewardedVideo(this, "default", new TMAdListener() {});
        });

        Button showRewarded = findViewById(R.id.show_rewarded);
        showRewarded.setOnClickListener(view -> {
            if (Tapdaq.getInstance().isRewardedVideoReady(this, "default"))
                Tapdaq.getInstance().showRewardedVideo(this, "default", new TMAdListener() {});
        });
    }

    private void initTapdaq() {

        // config() returns the singleton's config object, which is passed to initialize below, so
        // every setting must be applied before that call.
        TapdaqConfig config = Tapdaq.getInstance().config();
        // Together these three flags mark the user as subject to GDPR, consenting, and not
        // age-restricted.
        config.setUserSubjectToGdprStatus(STATUS.TRUE);
        config.setConsentStatus(STATUS.TRUE);
        config.setAgeRestrictedUserStatus(STATUS.FALSE);
        // Register the test devices for the mediation networks 1, 4 and 6
        config.registerTestDevices(1, Arrays.asList("A1933ABC4C4A34213DB667F740B08ADB", "76F77C599990D8C111397C243CCE8CAD"));
        config.registerTestDevices(4, Arrays.asList("A1933ABC4C4A34213DB667F740B08ADB", "76F77C599990D8C111397C243CCE8CAD"));
        config.registerTestDevices(6, Arrays.asList("A1933ABC4C4A34213DB667F740B08ADB", "76F77C599990D8C111397C243CCE8CAD"));
        // Auto reload is off, so new ads on this screen come only from the load buttons.
        config.setAutoReloadAds(false);

        Tapdaq.getInstance().initialize(
                this,
                "YOUR_TAPDAQ_APP_ID",
                "YOUR_TAPDAQ_CLIENT_KEY",
                config,
                new TMInitListener() {
                    @Override
                    public void didInitialise() {
                        super.didInitialise();
                        // TapdaqActivity.this is used because a plain this inside the anonymous
                        // listener is not a Context.
                        Log.d("TAPDAQ", "didInitialise");
                        Toast.makeText(TapdaqActivity.this, "didInitialise", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void didFailToInitialise(TMAdError error) {
                        super.didFailToInitialise(error);
                        // The message is read straight from error, so this path expects the SDK to
                        // pass a non-null error.
                        Log.d("TAPDAQ", "didFailToInitialise: " + error.getErrorMessage());
                        Toast.makeText(TapdaqActivity.this, "didFailToInitialise", Toast.LENGTH_SHORT).show();

                    }
                });

        // The banner is requested right after initialize is called, without waiting for
        // didInitialise.
        initBannerAd();
    }

    /**
     * Adds a new TMBannerAdView to banner_container and asks it to load the "default" placement;
     * each call adds one more banner view to the container.
     */
    public void initBannerAd() {
        ViewGroup bannerContainer = findViewById(R.id.banner_container);

        // Create a TMBannerAdView.
        TMBannerAdView adView = new TMBannerAdView(this);
        bannerContainer.addView(adView);

        // Load the view for the "default" placement tag
        adView.load(this, "default", new TMAdListener() {
        });

    }
}
