/*
 * Extends a native-ad adapter so that one list can mix Tip objects with other entries. Tip
 * positions get their own view type and row holder, and every other position is passed to the
 * superclass for creating and binding.
 */
package com.renvavo.hotbets;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvenia.ads.views.UnifiedNativeAdAdapter;

import java.util.List;

public class TipsAdapter extends UnifiedNativeAdAdapter {

    private static final int TIP_ITEM_VIEW_TYPE = 1;

    private Context mContext;
    /**
     * The superclass receives this same list, so both read one shared sequence of entries.
     */
    private List<Object> mTipList;

    public TipsAdapter(Context context, List<Object> tipList) {
        super(context, tipList);
        mContext = context;
        mTipList = tipList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TIP_ITEM_VIEW_TYPE) {
            viewHolder = new TipItemViewHolder(parent);
        } else {
            viewHolder = super.onCreateViewHolder(parent, viewType);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TIP_ITEM_VIEW_TYPE) {
            TipItemViewHolder tipItemViewHolder = (TipItemViewHolder) holder;
            // The cast holds because getItemViewType returns 1 only when the entry at this
            // position is a Tip.
            Tip tip = (Tip) mTipList.get(position);
            tipItemViewHolder.bind(tip);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return mTipList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // If the superclass also returned 1 for a non-Tip entry, onBindViewHolder would cast that
        // entry to Tip and fail.
        return (mTipList.get(position) instanceof Tip ?
                TIP_ITEM_VIEW_TYPE : super.getItemViewType(position));
    }
}
