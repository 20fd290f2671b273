/*
 * Drives Google Mobile Ads banner, interstitial, rewarded and native ads through the base
 * controller's hooks. MobileAds starts up asynchronously, and the controller counts as initialised
 * only when its completion callback fires. Full-screen ads follow a load-then-show path. The load
 * callback stores the ad and shows it when asked, and the show path drops its reference once the
 * ad is on screen so it is not shown twice. Native ads are collected in a list kept across calls
 * and then interleaved into a caller's RecyclerView data list. The banner view and the native ads
 * are released in onDestroy.
 */
package com.fenvenia.ads.controllers;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.mediationtestsuite.MediationTestSuite;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.fenvenia.ads.utils.AdConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AdmobController extends AdBaseController {

    private InterstitialAd mInterstitialAd;
    private AdView mBannerAd;
    private RewardedAd mRewardedAd;
    private AdRequest mAdRequest;
    private AdLoader mAdLoader;
    /**
     * Cache of loaded native ads, kept across calls so loadNativeAds can top up instead of
     * reloading. showNativeAds also uses it to find earlier insertions in the data list.
     */
    private final List<NativeAd> mNativeAds = new ArrayList<>();

    AdmobController(AppCompatActivity activity, AdConfig adConfig) {
        super(activity,adConfig);
        MobileAds.initialize(mAdActivity, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // Runs later on the SDK's callback, so isInitialised() stays false until then.
                setInitialised(true);
            }
        });
    }

    @Override
    protected void testIntegration() {
        super.testIntegration();
        Random random = new Random();
        // nextInt(100) yields 0 to 99, so each branch runs about half the time: values below 50
        // open the ad inspector, the rest launch the mediation test suite.
        int number = random.nextInt(100);
        if (number < 50) {
            MobileAds.openAdInspector(mAdActivity, new OnAdInspectorClosedListener() {
                @Override
                public void onAdInspectorClosed(AdInspectorError adInspectorError) {

                }
            });
        } else {
            MediationTestSuite.launch(mAdActivity);
        }
    }

    @Override
    public void loadBannerAd() {
        // A new AdView is created on each call; the previous one is destroyed, and showBannerInView
        // removes it from the container. It is placed in the layout before loadAd, so it appears as
        // soon as the request fills.
        if (mBannerAd != null)
            mBannerAd.destroy();
        mBannerAd = new AdView(mAdActivity);
        mBannerAd.setAdSize(AdSize.BANNER);
        mBannerAd.setAdUnitId(mAdConfig.BANNER_ID);
        showBannerInView(mBannerAd);
        // This request is kept in mAdRequest; interstitial and rewarded loads build their own
        // requests.
        mAdRequest = new AdRequest.Builder().build();
        mBannerAd.loadAd(mAdRequest);
    }

    @Override
    public void loadInterstitialAd(boolean show) {
        super.loadInterstitialAd(show);
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(mAdActivity, mAdConfig.INTERSTITIAL_ID, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                if (show)
                    showInterstitialAd();
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A failed load clears the reference, so the next showInterstitialAd call starts a
                // new load instead of showing an old ad.
                mInterstitialAd = null;
            }
        });

    }

    @Override
    public void showInterstitialAd() {
        super.showInterstitialAd();
        // With no ad ready, the else branch loads one with show set to true, so it is shown as
        // soon as it arrives. A failed load does not call back into this method, so failures do
        // not trigger repeated loads.
        if (mInterstitialAd != null) {
            // The callback is attached before show() so the shown, failed and dismissed events all
            // reach it.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    logMessage("The ad was dismissed.");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    logMessage("The ad failed to show.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    mInterstitialAd = null;
                    logMessage("The ad was shown.");
                }
            });
            mInterstitialAd.show(mAdActivity);
        } else {
            loadInterstitialAd(true);
        }

    }

    @Override
    protected void loadRewardedAd(boolean show) {
        super.loadRewardedAd(show);
        AdRequest adRequest = new AdRequest.Builder().build();
        RewardedAd.load(mAdActivity, mAdConfig.REWARDED_ID,
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {
                        mRewardedAd = ad;
                        if (show)
                            showRewardedAd();
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        mRewardedAd = null;
                    }
                });
    }

    @Override
    protected void showRewardedAd() {
        super.showRewardedAd();
        // Unlike interstitials, a missing rewarded ad is not loaded from here; loadRewardedAd must
        // have filled mRewardedAd first.
        if (mRewardedAd != null) {
            mRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    logMessage("Ad was shown.");
                    mRewardedAd = null;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when ad fails to show.
                    logMessage("Ad failed to show.");
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    logMessage("Ad was dismissed.");
                }
            });
            mRewardedAd.show(mAdActivity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // The reward is only logged, under the tag "TAG" rather than the class-name
                    // tag that logMessage uses.
                    Log.d("TAG", "The user earned the reward.");
                }
            });
        } else {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
        }

    }

    @Override
    protected void loadNativeAds(int adCount, boolean show, List<Object> data, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        super.loadNativeAds(adCount, show, data, adapter);

        // Nothing is loaded without a target list and adapter, since the ads would have nowhere to
        // go.
        if (adapter == null || data == null || data.isEmpty()) {
            return;
        }

        // One more ad than adCount is wanted. For example, with adCount 3 and four cached ads, no
        // request is made and the cache is shown straight away when show is true.
        if (mNativeAds.size() >= adCount + 1) {
            if (show)
                showNativeAds(data, adapter);
            return;
        }

        AdLoader.Builder builder = new AdLoader.Builder(mAdActivity, mAdConfig.NATIVE_ID)
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // If the activity was destroyed while the request was in flight, the ad is
                        // freed instead of cached.
                        if (mAdActivity.isDestroyed()) {
                            nativeAd.destroy();
                            return;
                        }
                        mNativeAds.add(nativeAd);
                        // The list is shown only once the loader reports it is no longer loading,
                        // so for a batch of several ads that happens after the last one arrives,
                        // not for each ad.
                        if (!mAdLoader.isLoading()) {
                            if (show) {
                                logMessage("Native Ad Loaded");
                                showNativeAds(data, adapter);
                            }
                        }

                    }
                });

        mAdLoader = builder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        logMessage("Native Ad Loaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        logMessage("Native Ad failed to Load : " + loadAdError.getMessage());
                        // When ads in the batch fail, whatever was collected is still shown once
                        // loading ends.
                        if (!mAdLoader.isLoading())
                            if (show)
                                showNativeAds(data, adapter);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        // Only the shortfall is requested. With adCount 3 and one cached ad, 3 + 1 - 1 = 3 more
        // are asked for.
        mAdLoader.loadAds(new AdRequest.Builder().build(), adCount + 1 - mNativeAds.size());
    }

    @Override
    public void showNativeAds(List<Object> data, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        super.showNativeAds(data, adapter);
        // The activity check avoids touching the adapter of a finished activity.
        if (mAdActivity.isDestroyed() || adapter == null || data == null || data.isEmpty()) {
            return;
        }

        if (mNativeAds.isEmpty()) {
            logMessage("Native Ads is Empty");
            return;
        }

        // Ads placed by an earlier call are taken out first, so they are placed again, not copied.
        data.removeAll(mNativeAds);

        // Counted after the old ads are removed, so only content items set the number of slots:
        // one ad per two items, rounded down.
        int adSlots = data.size() / 2;
        // Spacing between inserted ads; a single-item list gets no ads.
        int spacing = adSlots > 0 ? data.size() / adSlots + 1 : 0;
        // Worked example: 10 items and 3 ads give adSlots 5 and spacing 10 / 5 + 1 = 3. Ads go in
        // at indices 0, 3 and 6, and each insert shifts the later items, leaving two content items
        // between ads.
        int position = 0;
        for (int adIndex = 0; adIndex < mNativeAds.size(); adIndex++) {
            // Ads beyond adSlots stay in the cache unused for this call.
            if (adIndex >= adSlots)
                break;
            data.add(position, mNativeAds.get(adIndex));
            position = position + spacing;
        }
        // A full refresh is used because the inserts land at several positions.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        // The banner is paused while the activity is in the background and resumed in onResume.
        if (mBannerAd != null)
            mBannerAd.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBannerAd != null)
            mBannerAd.resume();
    }

    @Override
    protected void onDestroy() {
        if (mBannerAd != null)
            mBannerAd.destroy();
        // Each cached native ad is destroyed and the cache cleared, so a later loadNativeAds
        // starts from an empty cache.
        if (!mNativeAds.isEmpty()) {
            int index = 0;
            while (index < mNativeAds.size()) {
                mNativeAds.get(index).destroy();
                index++;
            }
            mNativeAds.clear();
        }
        super.onDestroy();
    }

}
