/*
 * RecyclerView adapter over a shared list that treats every position as a native ad. It inflates
 * one ad layout per holder. On bind, it copies each asset of the NativeAd at that position into
 * the matching view of the holder's NativeAdView and hides views whose asset is missing. The list
 * is held by reference, so items inserted into it elsewhere show after a change notification.
 */
package com.fenvenia.ads.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvenia.ads.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.List;

/**
 * Shows the NativeAd items of a list; subclasses route their own item types first and hand the
 * rest to this class.
 */
public class UnifiedNativeAdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The only view type here; subclasses that add their own item types must use other values.
     */
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 0;

    private final Context mContext;
    /**
     * The caller's list is stored without copying, so getItemCount follows its current size.
     */
    private final List<Object> mRecyclerViewItems;

    public UnifiedNativeAdAdapter(Context context, List<Object> recyclerViewItems) {
        mContext = context;
        mRecyclerViewItems = recyclerViewItems;
    }

    @Override
    public int getItemCount() {
        return mRecyclerViewItems.size();
    }

    /**
     * Every item that reaches this class is a native ad.
     */
    @Override
    public int getItemViewType(int position) {
        return UNIFIED_NATIVE_AD_VIEW_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.native_ad_list_item, parent, false);
        // The holder supplies the NativeAdView whose asset views onBindViewHolder fills.
        return new UnifiedNativeAdViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A non-ad item at this position throws ClassCastException, so subclasses must handle
        // their own items before delegating here.
        NativeAd nativeAd = (NativeAd) mRecyclerViewItems.get(position);
        NativeAdView adView = ((UnifiedNativeAdViewHolder) holder).getAdView();

        showText(adView.getHeadlineView(), nativeAd.getHeadline());
        showText(adView.getBodyView(), nativeAd.getBody());
        showText(adView.getCallToActionView(), nativeAd.getCallToAction());
        showText(adView.getPriceView(), nativeAd.getPrice());
        showText(adView.getStoreView(), nativeAd.getStore());
        showText(adView.getAdvertiserView(), nativeAd.getAdvertiser());

        // Icon and rating are optional. VISIBLE is set again when present because a recycled
        // holder may have been hidden by an earlier ad that lacked the asset.
        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // The ad view is told which ad it shows, so the SDK can track it.
        adView.setNativeAd(nativeAd);
    }

    /**
     * An asset the ad lacks hides its view.
     */
    private void showText(View view, String text) {
        // Both branches set visibility, for the same recycling reason as the icon; an asset view
        // that is not a TextView would fail the cast.
        if (text == null) {
            view.setVisibility(View.GONE);
        } else {
            ((TextView) view).setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }
}
