package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Audience Network's Ad (stubs/, not the real SDK): an ad object, and its load config. */
public interface Ad {
    void destroy();

    /** Built by buildLoadAdConfig().withAdListener(l).build() and passed to loadAd. */
    final class LoadConfig<L extends AdListener> {
        L listener;

        public LoadConfig<L> withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig<L> build() {
            return this;
        }

        /** Posts onLoaded then onAdLoaded for a non-empty id, else onError. */
        void load(final Ad ad, final String placementId, final Runnable onLoaded) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (placementId == null || placementId.isEmpty()) {
                    listener.onError(ad, new AdError("No placement id"));
                } else {
                    onLoaded.run();
                    listener.onAdLoaded(ad);
                }
            });
        }
    }
}
