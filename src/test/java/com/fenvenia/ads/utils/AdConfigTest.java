/*
 * Unit tests of AdConfig. A helper fills the app, banner, video and native ids, leaves
 * interstitial and rewarded unset, applies setTestMode and returns all six ids in declared order.
 * One test checks which ids each network's test mode replaces, the other the exact toString
 * layout.
 */
package com.fenvenia.ads.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdConfigTest {

    private static AdConfig config(String type, boolean testMode) {
        AdConfig c = new AdConfig(type);
        c.APP_ID = "app";
        c.BANNER_ID = "b";
        c.VIDEO_ID = "v";
        c.NATIVE_ID = "n";
        c.setTestMode(testMode);
        return c;
    }

    private static List<String> ids(String type, boolean testMode) {
        AdConfig c = config(type, testMode);
        return Arrays.asList(c.APP_ID, c.BANNER_ID, c.INTERSTITIAL_ID, c.VIDEO_ID, c.REWARDED_ID, c.NATIVE_ID);
    }

    /** setTestMode(true) applies each network's test ids; tapdaq/ironsource/tapjoy and false change nothing. */
    @Test
    public void testModeAppliesTestIdsPerNetwork() {
        String g = "ca-app-pub-3940256099942544/";
        // For admob every id except video is replaced, including the app id.
        assertEquals(Arrays.asList("YOUR_ADMOB_APP_ID", g + "6300978111", g + "1033173712", "v", g + "5224354917", g + "2247696110"), ids("admob", true));
        // facebook keeps the app, video and native ids and uses one placement for banner,
        // interstitial and rewarded.
        assertEquals(Arrays.asList("app", "YOUR_PLACEMENT_ID", "YOUR_PLACEMENT_ID", "v", "YOUR_PLACEMENT_ID", "n"), ids("facebook", true));
        assertEquals(Arrays.asList("YOUR_ADCOLONY_APP_ID", "vzf2eacbba2d5b4f3e9b", "vzf4ae04fc1079e711d5", "v", "vz19ca02a325b7407ba7", "n"), ids("adcolony", true));
        assertEquals(Arrays.asList("YOUR_UNITY_GAME_ID", "banner", "video", "v", "rewardedVideo", "n"), ids("unity", true));
        // Interstitial and rewarded stay null because the helper never sets them.
        List<String> unchanged = Arrays.asList("app", "b", null, "v", null, "n");
        for (String type : new String[]{"tapdaq", "ironsource", "tapjoy"}) {
            assertEquals(type, unchanged, ids(type, true));
        }
        // false applies no test ids, even for admob.
        assertEquals(unchanged, ids("admob", false));
    }

    /** toString lists every field, unset ids as null. */
    @Test
    public void toStringListsEveryField() {
        // Each field sits on its own CRLF-terminated line as NAME => value, after a leading CRLF.
        assertEquals("\r\nADTYPE => unity\r\nAPP_ID => app\r\nBANNER_ID => b\r\nINTERSTITIAL_ID => null\r\nVIDEO_ID => v"
                + "\r\nREWARDED_ID => null\r\nNATIVE_ID => n\r\n", config("unity", false).toString());
    }
}
