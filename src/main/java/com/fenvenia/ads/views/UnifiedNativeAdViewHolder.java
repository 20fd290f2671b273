/*
 * Binds a RecyclerView row to a NativeAdView. The constructor finds native_view inside the row and
 * registers its child asset views with it, from media and headline to advertiser. A caller can
 * then fill those views from a native ad through getAdView.
 */
package com.fenvenia.ads.views;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.fenvenia.ads.R;

/**
 * The {@link RecyclerView.ViewHolder} for the {@link NativeAdView} that holds and displays a
 * native ad.
 */
public class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {

        private NativeAdView mNativeView;

        public NativeAdView getAdView() {
                return mNativeView;
        }

        /**
         * The constructor is package-private, so only classes in the views package can create
         * holders.
         */
        UnifiedNativeAdViewHolder(View itemView) {
                super(itemView);
                // This throws ClassCastException unless native_view is a NativeAdView.
                mNativeView = itemView.findViewById(R.id.native_view);
                // Each lookup searches inside mNativeView, so these ids must be descendants of
                // native_view; a missing id makes findViewById return null, and that null is what
                // gets registered.
                mNativeView.setMediaView(mNativeView.findViewById(R.id.ad_media));
                mNativeView.setHeadlineView(mNativeView.findViewById(R.id.ad_headline));
                mNativeView.setBodyView(mNativeView.findViewById(R.id.ad_body));
                mNativeView.setCallToActionView(mNativeView.findViewById(R.id.ad_call_to_action));
                mNativeView.setIconView(mNativeView.findViewById(R.id.ad_icon));
                mNativeView.setPriceView(mNativeView.findViewById(R.id.ad_price));
                mNativeView.setStarRatingView(mNativeView.findViewById(R.id.ad_stars));
                mNativeView.setStoreView(mNativeView.findViewById(R.id.ad_store));
                mNativeView.setAdvertiserView(mNativeView.findViewById(R.id.ad_advertiser));
        }
}
