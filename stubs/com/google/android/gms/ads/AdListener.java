package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdListener (stubs/, not the real SDK): callbacks of an AdLoader. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
