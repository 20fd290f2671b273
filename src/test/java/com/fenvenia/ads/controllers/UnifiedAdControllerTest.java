/*
 * Robolectric tests of UnifiedAdController and the per-network controllers on a MainActivity,
 * using each network's log tag as the record of what was shown. A helper builds a config with
 * one-letter ids and ACTIVE set. Every load is followed by idling the main looper, so queued init
 * and load callbacks run before the logs are read. The tests cover the ACTIVE and initialisation
 * gate, fallback for an unknown type, lifecycle forwarding, each network's formats, native-ad
 * insertion into a list and the single banner container.
 */
package com.fenvenia.ads.controllers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.*;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvenia.ads.R;
import com.fenvenia.ads.samples.MainActivity;
import com.fenvenia.ads.utils.AdConfig;
import com.fenvenia.ads.views.UnifiedNativeAdAdapter;
import com.google.android.gms.ads.nativead.NativeAd;
import com.tapdaq.sdk.STATUS;
import com.tapdaq.sdk.Tapdaq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.*;
import java.util.stream.*;

@RunWith(RobolectricTestRunner.class)
public class UnifiedAdControllerTest {
    /**
     * A field initialiser, and JUnit creates a new test instance per method, so each test gets a
     * fresh activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private static AdConfig config(String type) {
        AdConfig c = new AdConfig(type);
        // Single letters let the shown messages reveal which id each format used, for example
        // banner shown: B.
        c.APP_ID = "A"; c.BANNER_ID = "B"; c.INTERSTITIAL_ID = "I";
        c.VIDEO_ID = "V"; c.REWARDED_ID = "R"; c.NATIVE_ID = "N";
        c.ACTIVE = true;
        return c;
    }

    /**
     * Idles right after init so the network's init callback has run before the caller loads.
     */
    private UnifiedAdController ads(String type) {
        UnifiedAdController c = new UnifiedAdController(activity);
        c.initWithAdConfig(config(type)); idle();
        return c;
    }

    private static List<Object> items(int n) {
        // A mutable list of n identical strings, so loadNativeAds can insert ads into it.
        return new ArrayList<>(Collections.nCopies(n, "tip"));
    }

    private static List<Integer> adPositions(List<Object> data) {
        // Indexes of NativeAd entries; for ad, tip, tip, ad this gives [0, 3].
        return IntStream.range(0, data.size()).filter(i -> data.get(i) instanceof NativeAd).boxed().collect(Collectors.toList());
    }

    /** Loads need ACTIVE and a finished network init; a load before the init callback is dropped. */
    @Test
    public void loadsOnlyWhenActiveAndInitialised() {
        UnifiedAdController c = new UnifiedAdController(activity);
        AdConfig cfg = config("admob");
        // The banner and the first interstitial load are made before idling, while init has not
        // called back, so both are dropped; isInitialized turns true only after idle.
        c.initWithAdConfig(cfg); c.loadBannerAd(); c.loadInterstitialAd(true); idle();
        assertTrue(c.isInitialized());
        // The same config object the controller holds is changed here, so clearing ACTIVE affects
        // the next loads.
        cfg.ACTIVE = false;
        c.loadInterstitialAd(true); c.loadRewardedAd(true); idle();
        assertEquals(List.of(), logs("AdMob"));
        assertNull(activity.findViewById(R.id.banner_view));
        cfg.ACTIVE = true;
        c.loadInterstitialAd(true); idle();
        // With ACTIVE back and init finished, the same call now shows exactly once.
        assertEquals(List.of("interstitial shown: I"), logs("AdMob"));
    }

    /** An unknown (case-sensitive) adType falls back to the base controller, which never loads. */
    @Test
    public void unknownAdTypeFallsBackToBaseController() {
        // Type matching is case-sensitive, so AdMob does not select the admob controller.
        UnifiedAdController c = ads("AdMob");
        c.loadInterstitialAd(true); c.testIntegration(); idle();
        assertFalse(c.isInitialized());
        assertEquals(List.of(), logs("AdMob"));
        assertTrue(logs("AdBaseController").contains("testIntegration"));
    }

    private static List<String> calls(String tag) {
        // Keeps only callback-style names such as onStart or testIntegration, dropping other log
        // lines.
        return logs(tag).stream().filter(m -> m.matches("(on|test)\\w+")).collect(Collectors.toList());
    }

    /** Lifecycle and testIntegration reach the current controller; a new config destroys the old one. */
    @Test
    public void lifecycleForwardedToCurrentController() {
        UnifiedAdController c = ads("admob");
        c.onStart(); c.onResume(); c.onPause(); c.onStop();
        // Switching to unity destroys the admob controller, which is why the admob list ends with
        // onDestroy; the later onDestroy and testIntegration reach Unity.
        c.initWithAdConfig(config("unity")); c.onDestroy(); c.testIntegration();
        assertEquals(List.of("onStart", "onResume", "onPause", "onStop", "onDestroy"), calls("AdmobController"));
        assertEquals(List.of("onDestroy", "testIntegration"), calls("UnityController"));
    }

    /** AdMob banner, rewarded, test integration; an interstitial is shown once, then reloaded. */
    @Test
    public void admobLoadsAndShows() {
        UnifiedAdController c = ads("admob");
        c.testIntegration(); c.loadBannerAd(); c.loadRewardedAd(true); idle();
        List<String> shown = logs("AdMob");
        // Integration testing may open either tool, so the first line is checked against both
        // messages.
        assertTrue(Set.of("ad inspector opened", "mediation test suite launched").contains(shown.get(0)));
        assertEquals(List.of("banner shown: B", "rewarded shown: R"), shown.subList(1, 3));

        AdmobController admob = new AdmobController(activity, config("admob"));
        idle(); admob.loadInterstitialAd(false); idle();
        // Until the looper idles the second show adds nothing; idling lets the queued work produce
        // the second impression.
        admob.showInterstitialAd(); admob.showInterstitialAd();
        assertEquals(1, Collections.frequency(logs("AdMob"), "interstitial shown: I"));
        idle();
        assertEquals(2, Collections.frequency(logs("AdMob"), "interstitial shown: I"));
    }

    /** numAds+1 native ads cached, inserted at most one per two items; a full cache shows at once, and again on the same list without copies. */
    @Test
    public void admobNativeAdsCachedAndInserted() {
        UnifiedAdController c = ads("admob");
        List<Object> data = items(10);
        UnifiedNativeAdAdapter adapter = new UnifiedNativeAdAdapter(activity, data);
        int[] changes = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onChanged() { changes[0]++; }
        });
        // numAds 5 caches six ads, but ten items allow at most five ads, one per two items. These
        // land at every third index, 0, 3, 6, 9, 12, and the adapter is notified once.
        c.loadNativeAds(5, true, data, adapter); idle();
        assertEquals(List.of(0, 3, 6, 9, 12), adPositions(data));
        assertEquals(1, changes[0]);
        // A second call on the same list, with the cache already full, must not insert copies.
        c.loadNativeAds(5, true, data, adapter);
        assertEquals(List.of(0, 3, 6, 9, 12), adPositions(data));

        List<Object> more = items(12), single = items(1);
        // Twelve items take all six cached ads at indexes 0 to 15, step 3; a one-item list gets
        // none, since one ad needs two items.
        c.loadNativeAds(5, true, more, adapter); c.loadNativeAds(5, true, single, adapter);
        assertEquals(List.of(0, 3, 6, 9, 12, 15), adPositions(more));
        assertEquals(1, single.size());
    }

    /** Facebook banner, interstitial and rewarded, also from a second controller once the SDK is initialised. */
    @Test
    public void facebookLoadsAndShows() {
        UnifiedAdController c = ads("facebook");
        c.initWithAdConfig(config("facebook")); idle();
        c.loadBannerAd(); c.loadInterstitialAd(true); c.loadRewardedAd(true); idle();
        assertEquals(List.of("banner shown: B", "interstitial shown: I", "rewarded shown: R"), logs("Facebook"));
    }

    /** Unity banner, interstitial, video (VIDEO_ID) and rewarded. */
    @Test
    public void unityLoadsAndShows() {
        UnifiedAdController c = ads("unity");
        c.loadBannerAd(); c.loadInterstitialAd(true); c.loadVideoAd(true); c.loadRewardedAd(true); idle();
        // Unity logs interstitial, video and rewarded all as ad shown, told apart only by the ids
        // I, V and R.
        assertEquals(List.of("banner shown: B", "ad shown: I", "ad shown: V", "ad shown: R"), logs("Unity"));
    }

    /** The Unity banner is asked for in dp, so on a dense screen it is as wide as the screen. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void unityBannerFitsADenseScreen() {
        ads("unity").loadBannerAd();
        View banner = ((ViewGroup) activity.findViewById(R.id.banner_view)).getChildAt(0);
        // At xxhdpi dp and pixels differ, so the width equals the screen's pixel width only if the
        // requested dp width was converted.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, banner.getLayoutParams().width);
    }

    /** AdColony banner, interstitial and rewarded; each load allows one show. */
    @Test
    public void adColonyShowsOncePerLoad() {
        AdColonyController c = new AdColonyController(activity, config("adcolony"));
        c.loadBannerAd(); c.loadInterstitialAd(true); c.loadRewardedAd(true); idle();
        // Loading with true already showed both ads, so these explicit shows find nothing loaded
        // and log the not-loaded messages checked below.
        c.showInterstitialAd(); c.showRewardedAd();
        assertEquals(List.of("banner shown: B", "interstitial shown: I", "rewarded shown: R"), logs("AdColony"));
        assertTrue(logs("AdColonyController").containsAll(List.of("Reward Earned",
                "Interstitial Ad Is Not Loaded Yet or Request Not Filled", "Reward Ad Is Not Loaded Yet or Request Not Filled")));
    }

    /** ironSource banner, interstitial, rewarded, resume/pause and integration check. */
    @Test
    public void ironSourceLoadsShowsAndForwardsLifecycle() {
        UnifiedAdController c = ads("ironsource");
        c.loadBannerAd(); c.loadInterstitialAd(true); c.loadRewardedAd(true); idle();
        c.onResume(); c.onPause(); c.testIntegration();
        // The rewarded line names the placement DefaultRewardedVideo rather than the R id.
        assertEquals(List.of("banner shown: B", "interstitial shown: I", "rewarded shown: DefaultRewardedVideo",
                "onResume", "onPause", "integration validated"), logs("ironSource"));
    }

    /** Tapdaq drops an interstitial load made before its init callback; banner and test activity; consent is not declared. */
    @Test
    public void tapdaqInterstitialOnlyAfterInit() {
        TapdaqController c = new TapdaqController(activity, config("tapdaq"));
        // Reads the private consent field by reflection, right after construction and before any
        // load.
        assertEquals(STATUS.UNKNOWN, ReflectionHelpers.getField(Tapdaq.getInstance().config(), "consent"));
        // There is no idle between construction and this load, so init has not called back and the
        // load is dropped.
        c.loadInterstitialAd(true); idle();
        assertEquals(List.of(), logs("Tapdaq"));
        c.testIntegration(); c.loadInterstitialAd(true); c.loadBannerAd(); idle();
        assertEquals(List.of("test activity started", "interstitial shown: interstitial", "banner shown: banner"), logs("Tapdaq"));
    }

    /** Tapjoy connects on creation and follows the activity's start and stop. */
    @Test
    public void tapjoyConnectsAndTracksStartStop() {
        UnifiedAdController c = ads("tapjoy");
        c.onStart(); c.onStop();
        // The connect line carries the controller's own key, not a config id.
        assertEquals(List.of("connect: YOUR_TAPJOY_SDK_KEY", "onActivityStart", "onActivityStop"), logs("Tapjoy"));
    }

    /** One banner_view under the content view, holding only the newest banner. */
    @Test
    public void bannerContainerHoldsOnlyNewestBanner() {
        UnifiedAdController c = ads("admob");
        c.loadBannerAd();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View first = ((ViewGroup) content.findViewById(R.id.banner_view)).getChildAt(0);
        c.loadBannerAd();
        ViewGroup banner = content.findViewById(R.id.banner_view);
        // Counts the direct children of content that carry the banner id; a second load must reuse
        // the container, not add another.
        assertEquals(1, IntStream.range(0, content.getChildCount()).filter(i -> content.getChildAt(i).getId() == R.id.banner_view).count());
        assertEquals(1, banner.getChildCount());
        // The child is a new banner view, so the old one was removed rather than kept beside it.
        assertNotSame(first, banner.getChildAt(0));
    }
}
