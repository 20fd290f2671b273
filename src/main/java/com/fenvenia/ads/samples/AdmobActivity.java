/*
 * Sample screen that starts Google Mobile Ads, loads a standard banner and an interstitial, and
 * shows that interstitial as soon as it is ready by polling once a second. The loaded interstitial
 * lives in mInterstitialAd from the load callback and is cleared after one show; interstitialShown
 * stops the polling after the first successful show. Buttons reload and show the interstitial by
 * hand. The polling Handler is tied to the activity, and onDestroy cancels it.
 */
package com.fenvenia.ads.samples;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.fenvenia.ads.R;

public class AdmobActivity extends AppCompatActivity {
    private static final String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";
    private static final String ADMOB_banner_id = "ca-app-pub-3940256099942544/6300978111";
    private static final String ADMOB_native_advanced = "ca-app-pub-3940256099942544/2247696110";
    private static final String ADMOB_native_advanced_video = "ca-app-pub-3940256099942544/1044960115";
    private static final String ADMOB_interstitial_id = "ca-app-pub-3940256099942544/1033173712";
    private static final String ADMOB_interstitial_video = "ca-app-pub-3940256099942544/8691691433";
    private static final String ADMOB_rewarded_video = "ca-app-pub-3940256099942544/5224354917";

    private AdView adView;
    private InterstitialAd mInterstitialAd;
    private AdRequest adRequest;
    /**
     * Set by the first successful show and never reset, so polling ends then, even when that show
     * came from the button.
     */
    private boolean interstitialShown = false;
    /**
     * Created while the activity is being constructed on the main thread, so its posts run on the
     * main looper.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads);

        initializeAndLoadAds();

        Button loadInterstitial = findViewById(R.id.load_interstitial);
        loadInterstitial.setOnClickListener(view -> loadInterstitial());

        Button showInterstitial = findViewById(R.id.show_interstitial);
        showInterstitial.setOnClickListener(view -> showInterstitial());


    }

    private void initializeAndLoadAds() {
        // The completion listener is empty, and the banner and interstitial requests below are
        // issued without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        ViewGroup bannerContainer = findViewById(R.id.banner_container);
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(ADMOB_banner_id);
        bannerContainer.addView(adView);
        adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        loadInterstitial();
        // Polling starts right away; the first attempt usually finds no ad, because the
        // interstitial load is still in flight.
        showInterstitialOnce();
    }


    /**
     * For example, if the interstitial loads 2.5 s after start, attempts at 0, 1 and 2 s find
     * nothing, and the attempt at 3 s shows it and stops further posts.
     */
    public void showInterstitialOnce() {
        // Re-posts itself every 1000 ms on the main looper for as long as interstitialShown stays
        // false and the activity is not destroyed.
        if(!interstitialShown) {
            showInterstitial();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showInterstitialOnce();
                }
            }, 1000);
        }
    }

    public void loadInterstitial() {
        // Builds a fresh request for each load. A failed load clears mInterstitialAd, so
        // showInterstitial skips until a later load succeeds.
        adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, ADMOB_interstitial_id, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
    }

    public void showInterstitial() {
        // The reference is cleared after show, so each interstitial object is shown once and the
        // next show needs a new load.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
            mInterstitialAd = null;
            interstitialShown = true;
        }
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        // Drops any pending polling runnable so showInterstitialOnce cannot run after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
