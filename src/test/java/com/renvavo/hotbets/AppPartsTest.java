/*
 * Robolectric tests of the app's start-up, its tip rows and the test-ads screen, checked through
 * view text, drawable resource ids and log lines captured by ShadowLog. The row helper launches a
 * fresh TestAdsActivity on every call, wraps one Tip with the given status in a list and binds it
 * through TipsAdapter at position 0. Each status check therefore gets its own activity and its own
 * row. Icons are compared by the resource id that Robolectric records when a drawable is created,
 * not by pixels.
 */
package com.renvavo.hotbets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppPartsTest {

    private static View row(String status) {
        TestAdsActivity activity = Robolectric.buildActivity(TestAdsActivity.class).setup().get();
        // Typed as Object because TipsAdapter takes tips and native ads in one list; only the
        // status differs between calls.
        List<Object> tips = new ArrayList<>(Arrays.asList(
                new Tip("Arsenal v Chelsea", "20:00 (UTC Time)", "Over 2.5", "2-1", status, "2024-05-01", "1.85", "England", "")));
        TipsAdapter adapter = new TipsAdapter(activity, tips);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        return holder.itemView;
    }

    private static int icon(String status) {
        // getCreatedFromResId gives the drawable resource the ImageView's image was loaded from,
        // so icon("Won") can be compared directly with R.drawable.tip_won.
        return shadowOf(((ImageView) row(status).findViewById(R.id.cross_tick)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The application's start gives OneSignal its context, then the app id string. */
    @Test
    public void applicationStartSetsOneSignalAppId() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> lines = new ArrayList<>();
        // Only OneSignal-tagged messages are kept, in logged order, so the list comparison also
        // checks that the context is given before the app id.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OneSignal")) lines.add(item.msg);
        assertEquals(Arrays.asList("initWithContext: com.renvavo.hotbets",
                "setAppId: " + app.getString(R.string.onesignal_app_id)), lines);
    }

    /** A tip row shows every field and its status icon. */
    @Test
    public void tipRowShowsEveryFieldAndStatusIcon() {
        View row = row("Won");
        assertEquals("Arsenal v Chelsea", text(row, R.id.teams_textView));
        assertEquals("20:00 (UTC Time)", text(row, R.id.time_textView));
        assertEquals("Over 2.5", text(row, R.id.tip_textView));
        assertEquals("2-1", text(row, R.id.results_textView));
        assertEquals("Won", text(row, R.id.wonlost_textView));
        assertEquals("2024-05-01", text(row, R.id.date_textView));
        assertEquals("1.85", text(row, R.id.odds_textView));
        assertEquals("England", text(row, R.id.countryLeaguetextView));
        assertEquals(R.drawable.tip_won, icon("Won"));
        assertEquals(R.drawable.tip_lost, icon("Lost"));
        assertEquals(R.drawable.tip_void, icon("Void"));
        assertEquals(R.drawable.tip_pending, icon("Pending"));
    }

    /** The status match is exact and case-sensitive; anything else gets the pending icon. */
    @Test
    public void unknownOrMiscasedStatusGetsThePendingIcon() {
        assertEquals(R.drawable.tip_pending, icon("won"));
        assertEquals(R.drawable.tip_pending, icon("Lost "));
    }

    /** TestAdsActivity opens the mediation test suite. */
    @Test
    public void testAdsActivityLaunchesMediationTestSuite() {
        Robolectric.buildActivity(TestAdsActivity.class).setup();
        // Building the activity is enough here; after setup() the first AdMob-tagged line must
        // already be the launch message.
        assertEquals("mediation test suite launched", ShadowLog.getLogsForTag("AdMob").get(0).msg);
    }
}
