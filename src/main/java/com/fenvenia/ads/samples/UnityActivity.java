package com.fenvenia.ads.samples;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvenia.ads.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

/**
 * The activity is its own init listener, so initialize can take this as the callback.
 */
public class UnityActivity extends AppCompatActivity implements IUnityAdsInitializationListener {

    /**
     * These placement names match the Unity test ids in AdConfig.
     */
    private static String BANNER = "banner";
    private static String INTERSTITIAL = "video";
    private static String REWARDED = "rewardedVideo";

    private String unityGameID = "YOUR_UNITY_GAME_ID";
    private Boolean testMode = true;
    /**
     * Copies testMode's value when the object is built; assigning testMode later does not change
     * it.
     */
    Boolean enableLoad = testMode;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);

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
        // The result of this call arrives in onInitializationComplete or onInitializationFailed.
        UnityAds.initialize(this, unityGameID, testMode, this);

        initBannerAd();
    }

    @Override
    public void onInitializationComplete() {

    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {

    }

    public void initBannerAd() {

    }

    public void loadInterstitial(boolean bb) {

    }

    public void showInterstitial() {

    }

    public void loadRewarded(boolean bb){

    }
    public void showRewarded(){

    }
}
