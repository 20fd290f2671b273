package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Stand-in for Google Mobile Ads' AdLoader (stubs/, not the real SDK): loadAds(request, n) delivers
 * n NativeAds for a non-empty unit id through the main looper, isLoading() false from the last one;
 * an empty unit id fails through the AdListener.
 */
public class AdLoader {
    private final Builder builder;
    private boolean loading;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadAds(AdRequest request, final int n) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            String unitId = builder.unitId;
            if (unitId == null || unitId.isEmpty()) {
                loading = false;
                builder.adListener.onAdFailedToLoad(new LoadAdError("No ad unit id"));
                return;
            }
            for (int i = 1; i <= n; i++) {
                loading = i < n;
                builder.nativeListener.onNativeAdLoaded(new NativeAd(unitId, i));
            }
            loading = false;
        });
    }

    public static class Builder {
        private final String unitId;
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener;

        public Builder(Context context, String unitId) {
            this.unitId = unitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
