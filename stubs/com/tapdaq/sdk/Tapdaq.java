/** Stand-in for Tapdaq's Tapdaq (stubs/, not the real SDK): initialize succeeds; loads for a non-empty tag
 *  succeed and make the tag ready until shown, a null or empty tag fails; results go through the main looper. */
package com.tapdaq.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.listeners.TMAdListener;
import com.tapdaq.sdk.listeners.TMInitListener;

import java.util.HashSet;
import java.util.Set;

public class Tapdaq {
    static final String TAG = "Tapdaq";
    private static final Tapdaq INSTANCE = new Tapdaq();
    private final TapdaqConfig config = new TapdaqConfig();
    private final Set<String> interstitials = new HashSet<>();
    private final Set<String> rewardedVideos = new HashSet<>();

    public static Tapdaq getInstance() {
        return INSTANCE;
    }

    public TapdaqConfig config() {
        return config;
    }

    public void initialize(Activity activity, String appId, String clientKey, TapdaqConfig config, TMInitListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::didInitialise);
    }

    public void startTestActivity(Activity activity) {
        Log.i(TAG, "test activity started");
    }

    private void load(String tag, Set<String> ready, TMAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (tag == null || tag.isEmpty()) {
                listener.didFailToLoad(new TMAdError("Empty placement tag"));
            } else {
                ready.add(tag);
                listener.didLoad();
            }
        });
    }

    private void show(String kind, String tag, Set<String> ready, TMAdListener listener) {
        ready.remove(tag);
        Log.i(TAG, kind + " shown: " + tag);
        listener.didDisplay();
    }

    public void loadInterstitial(Activity activity, String tag, TMAdListener listener) {
        load(tag, interstitials, listener);
    }

    public boolean isInterstitialReady(Activity activity, String tag) {
        return interstitials.contains(tag);
    }

    public void showInterstitial(Activity activity, String tag, TMAdListener listener) {
        show("interstitial", tag, interstitials, listener);
    }

    public void loadRewardedVideo(Activity activity, String tag, TMAdListener listener) {
        load(tag, rewardedVideos, listener);
    }

    public boolean isRewardedVideoReady(Activity activity, String tag) {
        return rewardedVideos.contains(tag);
    }

    public void showRewardedVideo(Activity activity, String tag, TMAdListener listener) {
        show("rewarded", tag, rewardedVideos, listener);
    }
}
