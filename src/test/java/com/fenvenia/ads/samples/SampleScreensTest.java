/*
 * Robolectric tests of the sample screens. Each test starts a screen and idles the main looper,
 * then clicks buttons by id with an idle after every click. It then compares toasts and the
 * network's log lines in order. assertLog also checks that the banner container holds exactly one
 * child, so every screen test asserts a single banner. The launcher test follows each button's
 * started intent to its screen class, and two AdMob tests advance the clock to reach or pass the
 * delayed start interstitial.
 */
package com.fenvenia.ads.samples;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import com.fenvenia.ads.R;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SampleScreensTest {
    private static final int LOAD_I = R.id.load_interstitial, SHOW_I = R.id.show_interstitial,
            LOAD_R = R.id.load_rewarded, SHOW_R = R.id.show_rewarded;
    /**
     * The screen under test, set by start and used by click and assertLog.
     */
    private Activity a;

    private void start(Class<? extends Activity> screen) {
        a = Robolectric.buildActivity(screen).setup().get();
        // Idling after setup lets start-time work, such as the banner and first loads, finish
        // before any click.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int... ids) {
        for (int id : ids) {
            a.findViewById(id).performClick();
            // Each click's posted work runs before the next click, so the order of ids is the
            // order of effects.
            idle();
        }
    }

    private void assertLog(String tag, String... lines) {
        // Exactly one child means the banner loaded once and was not duplicated.
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.banner_container)).getChildCount());
        assertEquals(List.of(lines),
                ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList()));
    }

    /** The launcher's five buttons open the network screens. */
    @Test
    public void launcherButtonsOpenEachNetworkScreen() {
        start(MainActivity.class);
        int[] ids = {R.id.activity_facebook, R.id.activity_adColony, R.id.activity_admob,
                R.id.activity_unity, R.id.activity_tapdaq};
        Class<?>[] screens = {FacebookActivity.class, AdColonyActivity.class, AdmobActivity.class,
                UnityActivity.class, TapdaqActivity.class};
        for (int i = 0; i < ids.length; i++) {
            // getNextStartedActivity consumes the intent, so each pass reads only the one started
            // by its own click.
            click(ids[i]);
            assertEquals(screens[i].getName(),
                    shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Facebook: banner; interstitial loaded at start, one show per load, else "AD not loaded". */
    @Test
    public void facebookBannerAndOneInterstitialShowPerLoad() {
        start(FacebookActivity.class);
        // The first show uses the ad loaded at start and the second finds nothing, leaving the
        // toast.
        click(SHOW_I, SHOW_I);
        assertEquals("AD not loaded", ShadowToast.getTextOfLatestToast());
        click(LOAD_I, SHOW_I);
        String shown = "interstitial shown: IMG_16_9_APP_INSTALL#YOUR_INTERSTITIAL_PLACEMENT_ID";
        // Two impressions: one from the start load, one from the explicit load.
        assertLog("Facebook", "banner shown: IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID", shown, shown);
    }

    /** AdColony: banner; interstitial and rewarded fill, one show per load. */
    @Test
    public void adColonyBannerInterstitialAndRewardedPerLoad() {
        start(AdColonyActivity.class);
        click(SHOW_I, SHOW_I);
        assertEquals("Interstitial Ad Is Not Loaded Yet or Request Not Filled", ShadowToast.getTextOfLatestToast());
        // Rewarded follows the same rule: one load, one show and the reward toast.
        click(LOAD_I, SHOW_I, LOAD_R, SHOW_R);
        assertEquals("Reward Earned", ShadowToast.getTextOfLatestToast());
        click(SHOW_R);
        assertEquals("Reward Ad Is Not Loaded Yet or Request Not Filled", ShadowToast.getTextOfLatestToast());
        String shown = "interstitial shown: YOUR_INTERSTITIAL_ZONE_ID";
        assertLog("AdColony", "banner shown: YOUR_BANNER_ZONE_ID", shown, shown, "rewarded shown: YOUR_REWARD_ZONE_ID");
    }

    /** AdMob: banner; the start interstitial shows once after 1 s and the retry loop then stops. */
    @Test
    public void admobBannerAndStartInterstitialShownOnlyOnce() {
        start(AdmobActivity.class);
        // idleFor advances the clock, unlike idle, so the delayed start show can fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // SHOW_I finds the start ad already used, and LOAD_I only loads; the log keeps one
        // impression even after another second, so the retry no longer fires.
        click(SHOW_I, LOAD_I);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String banner = "banner shown: ca-app-pub-3940256099942544/6300978111";
        String shown = "interstitial shown: ca-app-pub-3940256099942544/1033173712";
        assertLog("AdMob", banner, shown);
        click(SHOW_I);
        assertLog("AdMob", banner, shown, shown);
    }

    /** The start interstitial's retry ends with the screen: nothing shows after destroy. */
    @Test
    public void admobRetryEndsWithTheScreen() {
        ActivityController<AdmobActivity> c = Robolectric.buildActivity(AdmobActivity.class).setup();
        idle();
        // The screen is destroyed before any delayed show, then two seconds pass, and only the
        // banner line appears.
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of("banner shown: ca-app-pub-3940256099942544/6300978111"),
                ShadowLog.getLogsForTag("AdMob").stream().map(l -> l.msg).collect(Collectors.toList()));
    }

    /** Unity: banner; load buttons show once loaded, show buttons show at once. */
    @Test
    public void unityBannerAndLoadsShowOnLoad() {
        start(UnityActivity.class);
        // Load buttons show on load and show buttons show again, so each id appears twice.
        click(LOAD_I, SHOW_I, LOAD_R, SHOW_R);
        assertLog("Unity", "banner shown: banner", "ad shown: video", "ad shown: video",
                "ad shown: rewardedVideo", "ad shown: rewardedVideo");
    }

    /** Tapdaq: banner; "default" interstitial and rewarded show only when ready. */
    @Test
    public void tapdaqBannerAndShowsOnlyWhenReady() {
        start(TapdaqActivity.class);
        // The repeated show clicks add nothing, so each ad shows once per load.
        click(LOAD_I, SHOW_I, SHOW_I, LOAD_R, SHOW_R, SHOW_R);
        assertLog("Tapdaq", "banner shown: default", "interstitial shown: default", "rewarded shown: default");
    }
}
