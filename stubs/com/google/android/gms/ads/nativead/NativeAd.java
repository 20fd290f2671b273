package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for Google Mobile Ads' NativeAd (stubs/, not the real SDK): its assets only name the
 * unit id and the ad's number n: headline "Ad <n> for <unitId>", body and advertiser the unit id,
 * call to action "Ad <n>"; price, store, star rating and icon are null.
 */
public class NativeAd {
    private final String unitId;
    private final int number;

    public NativeAd(String unitId, int number) {
        this.unitId = unitId;
        this.number = number;
    }

    public String getHeadline() {
        return "Ad " + number + " for " + unitId;
    }

    public String getBody() {
        return unitId;
    }

    public String getCallToAction() {
        return "Ad " + number;
    }

    public String getAdvertiser() {
        return unitId;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
