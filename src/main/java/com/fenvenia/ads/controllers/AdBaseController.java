/*
 * Base class for the ad network controllers. It holds the activity and AdConfig given at
 * construction and tracks whether the network has finished starting up. It also defines the load,
 * show and lifecycle hooks that subclasses override. Each hook here only logs its own method name,
 * so a hook a subclass leaves alone still leaves a trace in the log. showBannerInView is the one
 * shared piece of real work: subclasses hand it a ready ad view, and it places that view in a
 * banner container inside the activity's content view.
 */
package com.fenvenia.ads.controllers;

import android.util.Log;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvenia.ads.R;
import com.fenvenia.ads.utils.AdConfig;

import java.util.List;

public class AdBaseController {

    /**
     * Starts false. Subclasses set it through setInitialised once their network reports ready,
     * either right after configuring or from an asynchronous callback.
     */
    private boolean initialised = false;
    protected AppCompatActivity mAdActivity;
    protected AdConfig mAdConfig;

    public AdBaseController(AppCompatActivity mAdActivity, AdConfig mAdConfig) {
        this.mAdActivity = mAdActivity;
        this.mAdConfig = mAdConfig;
        // getClass() is the runtime subclass, so the log line names the concrete controller, e.g.
        // "CLASS COM.FENVENIA.ADS.CONTROLLERS.ADMOBCONTROLLER : INITIALIZING...".
        logMessage(getClass().toString().toUpperCase() + " : Initializing...");
    }

    protected void setInitialised(boolean initialised) {
        this.initialised = initialised;
        if (initialised) {
            logMessage(getClass().toString().toUpperCase() + " : Initialized Success");
        } else {
            logMessage(getClass().toString().toUpperCase() + " : Initialized Failed");
        }
    }

    protected boolean isInitialised() {
        return initialised;
    }

    protected void testIntegration() {
        // The anonymous Object is declared inside this method, so getEnclosingMethod() returns
        // this method and the log records "testIntegration". Every hook below uses the same
        // pattern, some adding the show flag after the name.
        logMessage(new Object() {
        }.getClass().getEnclosingMethod().getName());
    }

    protected void loadBannerAd() {
        logMessage(new Object() {
        }.getClass().getEnclosingMethod().getName());
    }

    protected void showBannerInView(ViewGroup adView) {
        logMessage(new Object() {
        }.getClass().getEnclosingMethod().getName());

        // android.R.id.content is the activity's root content frame; if it is not found, nothing
        // is placed.
        ViewGroup contentView = mAdActivity.findViewById(android.R.id.content);
        if (contentView != null) {

            ViewGroup bannerView = contentView.findViewById(R.id.banner_view);
            // The container is inflated into the content view only on the first call and reused
            // afterwards, so repeated banner loads share one container.
            if (bannerView == null) {
                mAdActivity.getLayoutInflater().inflate(R.layout.banner_view, contentView);
                bannerView = contentView.findViewById(R.id.banner_view);
            }

            // A null adView still leaves the container inflated but adds nothing. Otherwise any
            // previous ad is removed first, so the new ad replaces whatever was shown.
            if (adView != null) {
                if (bannerView.getChildCount() > 0)
                    bannerView.removeAllViews();
                bannerView.addView(adView);
            }

        }
    }

    protected void loadInterstitialAd(boolean show) {
        logMessage(new Object() {
        }.getClass().getEnclosingMethod().getName() + " : " + show);
    }

    protected void loadVideoAd(boolean show) {
        logMessage(new Object() {
        }.getClass().getEnclosingMethod().getName() + " : " + show);
    }

    protected void loadRewardedAd(boolean show) {
        logMessage(new Object() {
        }.getClass().getEnclosingMethod().getName() + " : " + show);
    }

    protected void loadNativeAds(int adCount, boolean show, List<Object> data, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        logMessage(new Object() {
        }.getClass().getEnclosingMethod().getName());
    }

    protected void showBannerAd() {
        logMessage(new Object() {
        }.getClass().getEnclosingMethod().getName());
    }

    protected void showInterstitialAd() {
        logMessage(new Object() {
        }.getClass().getEnclosingMethod().getName());
    }

    protected void showVideoAd() {
        logMessage(new Object() {
        }.getClass().getEnclosingMethod().getName());
    }

    protected void showRewardedAd() {
        logMessage(new Object() {
        }.getClass().getEnclosingMethod().getName());
    }

    public void showNativeAds(List<Object> data, RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
        logMessage(new Object() {
        }.getClass().getEnclosingMethod().getName());
    }

    protected void onStart() {
        logMessage(new Object() {
        }.getClass().getEnclosingMethod().getName());
    }

    protected void onResume() {
        logMessage(new Object() {
        }.getClass().getEnclosingMethod().getName());
    }

    protected void onPause() {
        logMessage(new Object() {
        }.getClass().getEnclosingMethod().getName());
    }

    protected void onStop() {
        logMessage(new Object() {
        }.getClass().getEnclosingMethod().getName());
    }

    protected void onDestroy() {
        logMessage(new Object() {
        }.getClass().getEnclosingMethod().getName());
    }

    /**
     * Writes to android.util.Log, tagged with the controller's class name.
     */
    protected void logMessage(String message) {
        Log.d(getClass().getSimpleName(), message);
    }

}
