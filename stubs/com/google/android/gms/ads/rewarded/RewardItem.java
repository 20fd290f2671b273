package com.google.android.gms.ads.rewarded;

/** Stand-in for Google Mobile Ads' RewardItem (stubs/, not the real SDK): amount 1 of "reward". */
public class RewardItem {
    RewardItem() {
    }

    public int getAmount() {
        return 1;
    }

    public String getType() {
        return "reward";
    }
}
