/*
 * Robolectric tests of BaseActivity. One test drives a full activity lifecycle and checks the
 * controller's logged callbacks in order. The other exercises the connectivity check, the rate and
 * share intents, logging and exit on one set-up activity.
 */
package com.fenvenia.ads.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /** The activity's UnifiedAdController receives every lifecycle step. */
    @Test
    public void lifecycleForwardedToAdController() {
        // setup runs create, start and resume, so with the explicit pause, stop and destroy each
        // of the five forwarded callbacks happens once.
        Robolectric.buildActivity(BaseActivity.class).setup().pause().stop().destroy();
        assertEquals(List.of("onStart", "onResume", "onPause", "onStop", "onDestroy"),
                ShadowLog.getLogsForTag("AdBaseController").stream().map(l -> l.msg)
                        .filter(m -> m.startsWith("on")).collect(Collectors.toList()));
    }

    /** Internet check; rate opens the store page, share a chooser with the store link; log; exit finishes. */
    @Test
    public void internetRateShareLogAndExit() {
        BaseActivity a = Robolectric.buildActivity(BaseActivity.class).setup().get();
        assertTrue(a.isInternetConnected(a));
        // Clearing the shadow's active network makes getActiveNetworkInfo return null, exercising
        // the false branch.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(a.isInternetConnected(a));

        a.openRateDialog(android.R.color.black);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button click's work is posted to the main looper, so it must run before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The id is the app's package name, as getPackageName returns it under the test manifest.
        assertEquals("market://details?id=com.renvavo.hotbets", rate.getDataString());

        a.openShareMenu();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // The chooser carries the original send intent as EXTRA_INTENT, so action and text are
        // checked on that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.renvavo.hotbets", share.getStringExtra(Intent.EXTRA_TEXT));

        a.logMessage("hello");
        assertEquals("hello", ShadowLog.getLogsForTag("BaseActivity").get(0).msg);
        a.exitApp(false);
        // finishAffinity marks the activity as finishing.
        assertTrue(a.isFinishing());
    }
}
