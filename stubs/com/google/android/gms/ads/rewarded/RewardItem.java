package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads' RewardItem (stubs/, not the real SDK): handed to the reward listener. */
public class RewardItem {
    RewardItem() {
    }
}
