/*
 * Runs the Unity Ads sample screen. onCreate calls initUnityAds, which starts SDK initialization
 * with this activity as the listener and at once adds and loads a 320 by 50 banner. The load
 * buttons pass true, so each one requests the interstitial or rewarded placement and shows it when
 * the load callback fires. The show buttons call show directly on whatever has loaded. Both show
 * paths share one listener, and the placement ids come from the three static strings.
 */
package com.fenvenia.ads.samples;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvenia.ads.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class UnityActivity extends AppCompatActivity implements IUnityAdsInitializationListener {

    /**
     * These placement ids go to BannerView, UnityAds.load and UnityAds.show; a format's load and
     * show must use the same id.
     */
    private static String BANNER = "banner";
    private static String INTERSTITIAL = "video";
    private static String REWARDED = "rewardedVideo";

    private String unityGameID = "YOUR_UNITY_GAME_ID";
    /**
     * Passed to UnityAds.initialize as the test-mode flag.
     */
    private Boolean testMode = true;
    /**
     * Takes the value of testMode when the activity instance is created.
     */
    Boolean enableLoad = testMode;
    /**
     * Show callbacks do nothing, as in UnityController.
     */
    private final IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);

        // Initialization is only started here, and the buttons are wired without waiting for
        // onInitializationComplete.
        initUnityAds();

        Button loadInterstitial = findViewById(R.id.load_interstitial);
        loadInterstitial.setOnClickListener(view -> loadInterstitial(true));

        Button showInterstitial = findViewById(R.id.show_interstitial);
        showInterstitial.setOnClickListener(view -> showInterstitial());

        Button loadRewarded = findViewById(R.id.load_rewarded);
        loadRewarded.setOnClickListener(view -> loadRewarded(true));

        Button showRewarded = findViewById(R.id.show_rewarded);
        showRewarded.setOnClickListener(view -> showRewarded());
    }

    private void initUnityAds() {
        // The last argument registers this activity, so one of the two initialization callbacks
        // below receives the outcome.
        UnityAds.initialize(this, unityGameID, testMode, this);

        // The banner is created and loaded right after initialize is called, not from the
        // completion callback.
        initBannerAd();
    }

    /**
     * Both initialization callbacks are empty, so success or failure is not shown on screen.
     */
    @Override
    public void onInitializationComplete() {

    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

    }

    public void initBannerAd() {
        // Requests a 320 by 50 banner for the BANNER placement and attaches it to banner_container
        // before loading.
        BannerView bannerView = new BannerView(this, BANNER, new UnityBannerSize(320, 50));
        ((ViewGroup) findViewById(R.id.banner_container)).addView(bannerView);
        bannerView.load();
    }

    /**
     * With show true, the interstitial is shown from the load callback once loading succeeds; with
     * false it is only loaded and the show button must be used. A failed load does nothing.
     */
    public void loadInterstitial(boolean show) {
        UnityAds.load(INTERSTITIAL, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                // The anonymous listener can read show because the parameter is effectively final.
                if (show) {
                    showInterstitial();
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            }
        });
    }

    public void showInterstitial() {
        UnityAds.show(this, INTERSTITIAL, new UnityAdsShowOptions(), showListener);
    }

    /**
     * Follows the same load-then-optionally-show flow as loadInterstitial, using the REWARDED
     * placement.
     */
    public void loadRewarded(boolean show){
        UnityAds.load(REWARDED, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                if (show) {
                    showRewarded();
                }
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            }
        });
    }
    /**
     * Shows the rewarded placement with default options and reports to the shared showListener.
     */
    public void showRewarded(){
        UnityAds.show(this, REWARDED, new UnityAdsShowOptions(), showListener);
    }
}
