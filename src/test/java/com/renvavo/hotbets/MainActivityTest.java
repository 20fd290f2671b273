/*
 * Robolectric tests that drive MainActivity against data seeded through TestBackend, and watch the
 * results through views, AdMob-tagged log lines, started intents, dialogs and stored data. launch
 * writes the backend JSON, optionally with an ad document whose ACTIVE flag is the active
 * argument. It then builds the activity and drains the main looper, so queued loads finish before
 * any assertion. Helpers pick calendar days counted back from today, switch the connection, press
 * the overlay's Reload and read the list's times, and each helper that triggers work idles the
 * looper afterwards.
 */
package com.renvavo.hotbets;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Gives the date back days before today as yyyy-MM-dd, the form used by the tips' date field
     * and the Analytics path. Calendar handles month ends: day(1) on the 1st is the last day of
     * the previous month.
     */
    private static String day(int back) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, -back);
        return DateFormat.format("yyyy-MM-dd", c).toString();
    }

    private static String tip(String key, int back, String time) {
        // Builds one single-quoted Tips entry: tip("a", 1, "10:00") gives
        // 'a':{'time':'10:00','date':<yesterday>,'wonlost':'Won'}.
        return "'" + key + "':{'time':'" + time + "','date':'" + day(back) + "','wonlost':'Won'}";
    }

    private static MainActivity start(String active, String... tips) throws Exception {
        return launch(active, tips).get();
    }

    private static ActivityController<MainActivity> launch(String active, String... tips) throws Exception {
        String ads = active == null ? "" : "'remoteConfig':{'ad_type':'admob'},'firestore':{'com.renvavo.hotbets':{'admob':"
                + "{'APP_ID':'A','BANNER_ID':'B','INTERSTITIAL_ID':'I','REWARDED_ID':'R','ACTIVE':" + active + "}}},";
        // Seeding has to come before the activity is built, because the backend file is read on
        // first Firebase use.
        TestBackend.seed("{" + ads + "'database':{'Tips':{" + String.join(",", tips) + "}}}");
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the tasks queued on the paused main looper during setup, such as backend callbacks,
        // but not those posted with a delay.
        idle();
        return c;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the looper clock forward and runs delayed posts as they come due; idle(6) followed by
     * idle(1) reaches the seven-second ad delay.
     */
    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static int bottomMargin(MainActivity a) {
        // The bottom margin left for a banner on home_parent: 0 in the inactive test and
        // dpToPx(50) in the active one.
        return ((ViewGroup.MarginLayoutParams) a.findViewById(R.id.home_parent).getLayoutParams()).bottomMargin;
    }

    /**
     * Keeps the network info found on going offline, so that online(true) can put that same object
     * back. It is static, and if online(true) runs with no earlier online(false), it sets null.
     */
    private static NetworkInfo net;

    private static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the offline call saves the current info. A second online(false) in a row would save
        // the null left by the first.
        if (!on) net = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(on ? net : null);
    }

    private static int overlays(MainActivity a) {
        // The activity's own layout is taken as the content frame's one permanent child, so each
        // further child counts as an overlay.
        return ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount() - 1;
    }

    private static void reload(MainActivity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // The newest child of the content frame is taken to be the overlay holding Reload.
        content.getChildAt(content.getChildCount() - 1).findViewById(R.id.reloadbtn).performClick();
        idle();
    }

    private static ViewGroup days(MainActivity a) {
        // The first child is the row of day cells, oldest first and today last, as the main-screen
        // test checks.
        return (ViewGroup) ((ViewGroup) a.findViewById(R.id.calendarView)).getChildAt(0);
    }

    private static void pick(MainActivity a, int back) {
        ViewGroup row = days(a);
        // Counts back from the last cell: back 0 clicks today, and back 2 clicks the day before
        // yesterday.
        row.getChildAt(row.getChildCount() - 1 - back).performClick();
        idle();
    }

    private static List<String> times(MainActivity a) {
        List<String> out = new ArrayList<>();
        // Each item is cast to Tip, so this only works while the list holds no native-ad items.
        for (Object o : a.mRecyclerViewItems) out.add(((Tip) o).getTime());
        return out;
    }

    private static boolean shown(MainActivity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static long logged(String prefix) {
        // Counts by prefix. "interstitial shown" matches any interstitial, while "interstitial
        // shown: I" also requires the seeded id.
        return ShadowLog.getLogsForTag("AdMob").stream().filter(l -> l.msg.startsWith(prefix)).count();
    }

    /**
     * Fires the menu item as if it were tapped, without opening the drawer first.
     */
    private static void drawer(MainActivity a, int item) {
        ((NavigationView) a.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    private static String label(String time) {
        // Rebuilds the label added to times read in the device zone: with UTC as the default,
        // "18:00" becomes "18:00 (UTC Time)".
        return time + " (" + TimeZone.getDefault().getID() + " Time)";
    }

    /** Toolbar, unlocked drawer, calendar a month ago..today, today's tips sorted by time with zone labels. */
    @Test
    public void mainScreenListsTodaysTipsSortedWithZoneLabels() throws Exception {
        // Tips a, b and c are today's and d is yesterday's, so three load. The expected order
        // 18:00, 12:15, 09:30 shows the list is sorted latest first.
        MainActivity a = start(null, tip("a", 0, "09:30"), tip("b", 0, "18:00"), tip("c", 0, "12:15"), tip("d", 1, "10:00"));
        assertTrue(a.getSupportActionBar().isShowing());
        assertTrue(shown(a, R.id.app_bar_layout));
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, ((DrawerLayout) a.findViewById(R.id.drawer_layout)).getDrawerLockMode(GravityCompat.START));
        // The first cell matches the weekday and day of the same date one month back, so the row
        // spans from a month ago to today inclusive.
        Calendar monthAgo = Calendar.getInstance();
        monthAgo.add(Calendar.MONTH, -1);
        ViewGroup row = days(a);
        TextView first = (TextView) row.getChildAt(0), last = (TextView) row.getChildAt(row.getChildCount() - 1);
        assertEquals(DateFormat.format("EEE\nd", monthAgo).toString(), first.getText().toString());
        assertEquals(DateFormat.format("EEE\nd", Calendar.getInstance()).toString(), last.getText().toString());
        assertTrue(last.isSelected());
        assertEquals(List.of(label("18:00"), label("12:15"), label("09:30")), times(a));
        assertTrue(shown(a, R.id.recyclerViewTipsDisplayer));
        assertFalse(shown(a, R.id.view_tips_loading));
    }

    /** A picked date lists its tips or the no-tips view; the fourth pick asks for an interstitial. */
    @Test
    public void pickingDatesListsTheirTipsAndEveryFourthShowsAnInterstitial() throws Exception {
        // No idle(seconds) runs in this test, so the start-up ads posted seven seconds later never
        // fire. Only the picks can produce the interstitial line, and it appears on the fourth
        // pick, day 5.
        MainActivity a = start("true", tip("a", 2, "20:00"));
        pick(a, 2);
        assertEquals(List.of(label("20:00")), times(a));
        pick(a, 3);
        assertTrue(shown(a, R.id.view_tips_none));
        assertFalse(shown(a, R.id.recyclerViewTipsDisplayer));
        pick(a, 4);
        assertEquals(0, logged("interstitial shown"));
        pick(a, 5);
        assertEquals(1, logged("interstitial shown: I"));
        assertEquals(3, a.adCountdown);
    }

    /** Today counts only at adCountdown <= 1; re-picking the loaded date counts nothing. */
    @Test
    public void pickingTodayShowsAnInterstitialOnlyAtCountdownOne() throws Exception {
        MainActivity a = start("true");
        pick(a, 1);
        pick(a, 0);
        // Yesterday and then today bring the countdown to 1 without showing an ad.
        assertEquals(1, a.adCountdown);
        assertEquals(0, logged("interstitial shown"));
        pick(a, 1);
        // Forcing the counter to 1 after re-picking yesterday separates the today rule from
        // whatever that pick did to the counter.
        a.adCountdown = 1;
        pick(a, 0);
        // The second tap re-picks the date already loaded, so the countdown stays at 3 and the
        // interstitial count stays at 1.
        pick(a, 0);
        assertEquals(3, a.adCountdown);
        assertEquals(1, logged("interstitial shown: I"));
    }

    /** After a pick, a change to the tips is answered for the picked date alone, not for today too. */
    @Test
    public void tipsChangeAfterAPickShowsOnlyThePickedDate() throws Exception {
        MainActivity a = start(null, tip("a", 1, "10:00"));
        pick(a, 1);
        // The new tip fires the tips listener. The list must still hold only the picked date's
        // 10:00 tip, and the pending view, which belongs to an empty today, must stay hidden.
        FirebaseDatabase.getInstance().getReference("Tips/b").setValue(Map.of("time", "11:00", "date", day(2)));
        assertEquals(List.of(label("10:00")), times(a));
        assertFalse(shown(a, R.id.view_tips_pending));
    }

    /** No tips today shows the pending view; the fab goes back to today. */
    @Test
    public void fabReturnsToTodayShowingThePendingView() throws Exception {
        MainActivity a = start(null, tip("a", 1, "10:00"));
        assertTrue(shown(a, R.id.view_tips_pending));
        assertFalse(shown(a, R.id.recyclerViewTipsDisplayer));
        pick(a, 1);
        assertEquals(1, times(a).size());
        a.findViewById(R.id.fab).performClick();
        idle();
        assertTrue(shown(a, R.id.view_tips_pending));
        // An empty item list, not only a hidden RecyclerView, shows that the picked date's tip was
        // cleared.
        assertTrue(a.mRecyclerViewItems.isEmpty());
        ViewGroup row = days(a);
        assertTrue(row.getChildAt(row.getChildCount() - 1).isSelected());
    }

    /** Offline start shows the overlay; Reload offline keeps it; Reload online removes it and loads. */
    @Test
    public void offlineStartShowsOverlayUntilReloadWithConnection() throws Exception {
        online(false);
        MainActivity a = start(null, tip("a", 0, "10:00"));
        assertEquals(1, overlays(a));
        // A retry while still offline leaves exactly one overlay rather than stacking a second
        // one, and it loads nothing.
        reload(a);
        assertEquals(1, overlays(a));
        assertTrue(a.mRecyclerViewItems.isEmpty());
        online(true);
        reload(a);
        assertEquals(0, overlays(a));
        assertEquals(List.of(label("10:00")), times(a));
    }

    /** The connection drops after Remote Config: the failed ad-document read still leads to the tips, through the overlay. */
    @Test
    public void failedAdDocumentReadStillLoadsTheTips() throws Exception {
        TestBackend.seed("{'database':{'Tips':{" + tip("a", 0, "10:00") + "}}}");
        // The connection is cut between create and start, so work begun in create runs online
        // while the later reads meet no connection.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).create();
        online(false);
        MainActivity a = c.start().resume().get();
        idle();
        assertEquals(1, overlays(a));
        online(true);
        reload(a);
        assertEquals(List.of(label("10:00")), times(a));
        // After the reload, the loading view must be hidden again even though an earlier read
        // failed.
        assertFalse(shown(a, R.id.view_tips_loading));
    }

    /** An offline pick shows the overlay, and Reload then loads the picked date, not today. */
    @Test
    public void reloadAfterOfflinePickLoadsThePickedDate() throws Exception {
        MainActivity a = start(null, tip("a", 0, "10:00"), tip("b", 2, "21:00"));
        online(false);
        // The offline pick raises the overlay, and the later Reload must remember day 2 and show
        // its 21:00 tip rather than today's 10:00.
        pick(a, 2);
        assertEquals(1, overlays(a));
        online(true);
        reload(a);
        assertEquals(0, overlays(a));
        assertEquals(List.of(label("21:00")), times(a));
    }

    /** The drawer's time zone picker reloads the date with times read in the device zone, shown in the picked one. */
    @Test
    public void pickedTimeZoneShowsTimesInThatZone() throws Exception {
        TimeZone device = TimeZone.getDefault();
        // UTC is forced so the seeded 09:30 is read as UTC; finally restores the previous default
        // for the tests that follow.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            MainActivity a = start(null, tip("a", 0, "09:30"));
            assertEquals(List.of("09:30 (UTC Time)"), times(a));
            drawer(a, R.id.nav_timezone);
            android.app.AlertDialog picker = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
            // The picker's rows are taken to follow the order of TimeZone.getAvailableIDs(), so
            // this index is the New York row.
            int ny = Arrays.asList(TimeZone.getAvailableIDs()).indexOf("America/New_York");
            picker.getListView().performItemClick(null, ny, ny);
            idle();
            assertEquals(List.of("04:30 (America/New_York Time)"), times(a));
        } finally {
            TimeZone.setDefault(device);
        }
    }

    /** A time that fails to parse keeps its text; the later tips are still labelled. */
    @Test
    public void unparsableTimeKeepsItsTextAndLaterTipsAreLabelled() throws Exception {
        MainActivity a = start(null, tip("a", 0, "TBA"), tip("b", 0, "09:30"));
        assertEquals(List.of("TBA", label("09:30")), times(a));
    }

    /** Donate shows a rewarded ad through the active network. */
    @Test
    public void donateShowsARewardedAd() throws Exception {
        MainActivity a = start("true");
        drawer(a, R.id.nav_donate);
        assertEquals(1, logged("rewarded shown: R"));
    }

    /** Rate from the drawer and the action bar opens the rate dialog; Rate opens the store page. */
    @Test
    public void rateDialogOpensTheStorePage() throws Exception {
        MainActivity a = start(null);
        drawer(a, R.id.nav_rate);
        // Each source builds its own dialog, so the two latest dialogs must be different objects.
        AlertDialog fromDrawer = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(a).clickMenuItem(R.id.rate_usbtnHM);
        AlertDialog fromBar = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotSame(fromDrawer, fromBar);
        // Only the action-bar dialog's Rate button is pressed, and the store intent is then the
        // next activity the shadow recorded.
        fromBar.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.renvavo.hotbets", store.getDataString());
    }

    /** Share opens a chooser around a text with the app's store link. */
    @Test
    public void shareOpensAChooserWithTheStoreLink() throws Exception {
        MainActivity a = start(null);
        drawer(a, R.id.nav_share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The SEND intent is carried inside the chooser as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.renvavo.hotbets", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Empty feedback asks for a message; text is stored under Feedback and thanked. */
    @Test
    public void feedbackNeedsTextThenIsStoredAndThanked() throws Exception {
        MainActivity a = start(null);
        // Text that is only spaces goes first and must be refused with a toast. Because Feedback
        // ends up with a single entry, blank-only text counts as empty.
        for (String text : new String[] {"  ", "Great tips"}) {
            drawer(a, R.id.nav_feedback);
            // The EditText is taken as the first child of AppCompat's custom panel, where a
            // dialog's own view is placed.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(text);
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
        }
        assertEquals("Please input a message", ShadowToast.getTextOfLatestToast());
        Map<String, Object> feedback = TestBackend.read("Feedback");
        assertEquals(1, feedback.size());
        assertEquals("Great tips", ((Map<?, ?>) feedback.values().iterator().next()).get("message"));
        TextView snack = a.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Thank you for your feedback.", snack.getText().toString());
    }

    /** Community from the drawer and the action bar opens the community URL. */
    @Test
    public void communityOpensTheCommunityUrl() throws Exception {
        MainActivity a = start(null);
        drawer(a, R.id.nav_community);
        shadowOf(a).clickMenuItem(R.id.nav_community);
        // Opening from the drawer and from the action bar queues two intents, and the loop checks
        // each in turn.
        for (int i = 0; i < 2; i++) {
            Intent view = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(a.getString(R.string.community_url), view.getDataString());
        }
    }

    /** After a trip to the background, Home toggles the drawer; Back closes an open drawer, else finishes, and the screen stops and is destroyed. */
    @Test
    public void homeTogglesDrawerAndBackClosesItThenLeaves() throws Exception {
        ActivityController<MainActivity> c = launch(null);
        MainActivity a = c.get();
        // A full trip through stop and restart makes sure the Home toggle still works after the
        // activity comes back.
        c.pause().stop().restart().start().resume();
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        // The three Home presses expect open, closed and then open, so the drawer is open when
        // Back is first pressed.
        boolean[] open = {true, false, true};
        for (boolean expected : open) {
            shadowOf(a).clickMenuItem(android.R.id.home);
            settle(drawer);
            assertEquals(expected, drawer.isDrawerOpen(GravityCompat.START));
        }
        // The first Back only closes the open drawer. The second, with the drawer shut, finishes
        // the activity.
        a.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        c.pause().stop().destroy();
        assertTrue(a.isDestroyed());
    }

    /** Robolectric does not draw, so the drawer's slide is stepped here as drawing would. */
    private static void settle(DrawerLayout drawer) {
        // One second of looper time runs the drawer's posted settle frames; computeScroll then
        // takes the settle step that drawing would call, and idle() runs whatever that posts.
        idle(1);
        drawer.computeScroll();
        idle();
    }

    /** The visit signs in anonymously and records Tokens/<uid> and Analytics/<today>/<uid> with the counters. */
    @Test
    public void visitRecordsTokenAndAnalytics() throws Exception {
        MainActivity a = start(null);
        // The current user exists only because the visit signed in anonymously, and its uid keys
        // both records.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<String, Object> token = TestBackend.read("Tokens/" + uid);
        Map<String, Object> visit = TestBackend.read("Analytics/" + day(0) + "/" + uid);
        assertFalse(((String) token.get("token")).isEmpty());
        assertEquals(TimeZone.getDefault().getID(), token.get("timezone"));
        // Only the date part of dateTime is fixed, since its time part depends on when the test
        // runs.
        assertTrue(((String) token.get("dateTime")).startsWith(day(0)));
        assertEquals(token.get("token"), visit.get("token"));
        // The record stores the counters as strings from before this visit (0 and 0), while the
        // TICKS preferences hold the updated ints: openCountToday 1 and lastSeen today.
        assertEquals("0", visit.get("retentionDays"));
        assertEquals("0", visit.get("openCountToday"));
        assertEquals(day(0), visit.get("lastSeen"));
        SharedPreferences ticks = a.getSharedPreferences("TICKS", Context.MODE_PRIVATE);
        assertEquals(0, ticks.getInt("retentionDays", -1));
        assertEquals(1, ticks.getInt("openCountToday", -1));
        assertEquals(day(0), ticks.getString("lastSeen", ""));
    }

    /** A stored lastSeen of another day adds exactly one retention day and starts the day's open count afresh; the record keeps the old retention and lastSeen. */
    @Test
    public void visitOnANewDayAddsOneRetentionDay() throws Exception {
        // commit() writes synchronously, so the old counters are in place before the activity
        // reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("TICKS", Context.MODE_PRIVATE).edit()
                .putInt("retentionDays", 5).putInt("openCountToday", 7).putString("lastSeen", "2000-01-01").commit();
        MainActivity a = start(null);
        Map<String, Object> visit = TestBackend.read("Analytics/" + day(0) + "/" + FirebaseAuth.getInstance().getCurrentUser().getUid());
        // Trace: the stored lastSeen 2000-01-01 is not today, so the record keeps retention 5 and
        // the old date with a fresh open count of 0, and TICKS then holds 6, 1 and today.
        assertEquals("5", visit.get("retentionDays"));
        assertEquals("0", visit.get("openCountToday"));
        assertEquals("2000-01-01", visit.get("lastSeen"));
        SharedPreferences ticks = a.getSharedPreferences("TICKS", Context.MODE_PRIVATE);
        assertEquals(6, ticks.getInt("retentionDays", -1));
        assertEquals(1, ticks.getInt("openCountToday", -1));
        assertEquals(day(0), ticks.getString("lastSeen", ""));
    }

    /** An ACTIVE document shows the banner and interstitial 7 s later, with the 50 dp margin. */
    @Test
    public void activeAdDocumentShowsBannerAndInterstitialAfterSevenSeconds() throws Exception {
        MainActivity a = start("true");
        // At six seconds no banner line exists yet; one more second brings the banner with id B
        // and the interstitial with id I.
        idle(6);
        assertEquals(0, logged("banner"));
        idle(1);
        assertEquals(1, logged("banner shown: B"));
        assertEquals(1, logged("interstitial shown: I"));
        assertEquals(MainActivity.dpToPx(50), bottomMargin(a));
    }

    /** An inactive document shows no ads and leaves no margin; tips still load. */
    @Test
    public void inactiveAdDocumentShowsNoAds() throws Exception {
        MainActivity a = start("false", tip("a", 0, "10:00"));
        // Eight seconds passes the ad delay and donate asks for a rewarded ad, yet no AdMob-tagged
        // line may appear.
        idle(8);
        drawer(a, R.id.nav_donate);
        assertTrue(ShadowLog.getLogsForTag("AdMob").isEmpty());
        assertEquals(0, bottomMargin(a));
        assertEquals(1, times(a).size());
    }
}
