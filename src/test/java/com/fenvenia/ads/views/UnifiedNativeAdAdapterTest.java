/*
 * Robolectric tests that bind single rows of the native-ad adapters and check which text each view
 * shows and which views are hidden. The row helper asks the adapter for the view type at a
 * position, creates a holder of that type, binds it and returns its item view. The text helper
 * asserts the view is visible before reading it. Each test builds its own adapter over an
 * immutable list, using the activity that setup() has taken through create, start and resume for
 * that test instance.
 */
package com.fenvenia.ads.views;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvenia.ads.R;
import com.fenvenia.ads.samples.MainActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.renvavo.hotbets.Tip;
import com.renvavo.hotbets.TipsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnifiedNativeAdAdapterTest {
    private final Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private View row(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, int position) {
        // The view type is read from the adapter first, so in a mixed list the holder class that
        // gets created is the one the bind for this position expects.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        TextView view = row.findViewById(id);
        // Checking visibility first means a field the adapter hid fails here, instead of returning
        // whatever text the layout already held.
        assertEquals(View.VISIBLE, view.getVisibility());
        return view.getText().toString();
    }

    /** A native ad row fills headline, body and call to action and hides the assets the ad lacks. */
    @Test
    public void nativeAdRowShowsAssetsAndHidesMissingOnes() {
        View row = row(new UnifiedNativeAdAdapter(activity, List.of(new NativeAd("N", 1))), 0);
        assertEquals("Ad 1 for N", text(row, R.id.ad_headline));
        assertEquals("N", text(row, R.id.ad_body));
        assertEquals("Ad 1", text(row, R.id.ad_call_to_action));
        // These four must be GONE, not merely INVISIBLE, so the missing assets take no space in
        // the row.
        for (int id : new int[]{R.id.ad_price, R.id.ad_store, R.id.ad_stars, R.id.ad_icon}) {
            assertEquals(View.GONE, row.findViewById(id).getVisibility());
        }
    }

    /** TipsAdapter shows tips beside native ads in one list, with distinct view types. */
    @Test
    public void tipsAdapterShowsTipsBesideNativeAds() {
        Tip tip = new Tip("A v B", "18:00", "1X", "1-0", "Won", "2024-05-01", "1.50", "England", "");
        TipsAdapter adapter = new TipsAdapter(activity, List.of(tip, new NativeAd("N", 2)));
        // Differing types are what make the adapter create a tip holder for position 0 and an ad
        // holder for position 1.
        assertNotEquals(adapter.getItemViewType(0), adapter.getItemViewType(1));
        assertEquals("A v B", text(row(adapter, 0), com.renvavo.hotbets.R.id.teams_textView));
        assertEquals("Ad 2 for N", text(row(adapter, 1), R.id.ad_headline));
    }
}
