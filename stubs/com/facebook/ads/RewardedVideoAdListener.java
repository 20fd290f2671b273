package com.facebook.ads;

/** Stand-in for Audience Network's RewardedVideoAdListener (stubs/, not the real SDK). */
public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();

    void onRewardedVideoClosed();
}
