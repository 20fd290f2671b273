/*
 * Robolectric tests of AnalyticsManager against a seeded test backend. Each test starts from an
 * empty tree and signs in anonymously where needed. It then reads stored nodes back by path to
 * check the visit record, feedback entries and merged tracking data. It also checks that writes
 * without a user, or with blank arguments, leave the data unchanged.
 */
package com.fenvenia.ads.controllers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.format.DateFormat;

import com.fenvenia.ads.base.BaseActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.*;
import com.renvavo.hotbets.TestBackend;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {
    private AnalyticsManager analytics;
    /**
     * Formatted like the date keys under Analytics, for example 2024-01-01, so the test can build
     * the path of today's node.
     */
    private final String today = DateFormat.format("yyyy-MM-dd", Calendar.getInstance()).toString();

    @Before
    public void setUp() throws Exception {
        // Seeding with an empty object gives each test an empty starting tree, so reads see only
        // that test's writes.
        TestBackend.seed("{}");
        analytics = new AnalyticsManager(Robolectric.buildActivity(BaseActivity.class).setup().get());
    }

    private String signIn() {
        analytics.signInUserAnonymously();
        // Idling runs the sign-in work queued on the main looper, so the current user exists when
        // its uid is read.
        shadowOf(Looper.getMainLooper()).idle();
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /** A sign-in writes the day's visit record once. */
    @Test
    public void signInWritesTheVisitOnce() {
        int[] calls = {0};
        FirebaseDatabase.getInstance().getReference("Analytics").addValueEventListener(new ValueEventListener() {
            public void onDataChange(DataSnapshot s) { calls[0]++; }
            public void onCancelled(DatabaseError e) { }
        });
        signIn();
        assertEquals(2, calls[0]); // once when added, once for the write
    }

    /** Feedback is stored under Feedback/<dateTime> with the message and the user id. */
    @Test
    public void feedbackStoredUnderDateTime() {
        String uid = signIn();
        analytics.sendFeedbackMessage("Great tips");
        Map.Entry<?, ?> entry = TestBackend.read("Feedback").entrySet().iterator().next();
        Map<?, ?> item = (Map<?, ?>) entry.getValue();
        // The key is a date and time to the second, as in 2024-01-01 12:30:05.
        assertTrue(entry.getKey().toString().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(List.of("Great tips", uid), List.of(item.get("message"), item.get("userId")));
    }

    /** putTrackingData / putCustomData merge one key into Analytics/<date>/<uid>, keeping the visit fields. */
    @Test
    public void trackingAndCustomDataMergedIntoUserNode() {
        String uid = signIn();
        // The custom write names its own date, so it lands under that date's node instead of
        // today's.
        analytics.putTrackingData("screen", "home"); analytics.putCustomData("coins", "5", "2024-01-01");
        Map<?, ?> node = TestBackend.read("Analytics/" + today + "/" + uid);
        assertEquals("home", node.get("screen"));
        // date is a visit field written at sign-in; it is still there, so the tracking write
        // merged into the node rather than replacing it.
        assertEquals(today, node.get("date"));
        assertEquals(Map.of("coins", "5"), TestBackend.read("Analytics/2024-01-01/" + uid));
    }

    /** Nothing is written before sign-in, nor for a blank key, value or date. */
    @Test
    public void noUserOrBlankArgumentWritesNothing() {
        // No user exists before signIn, so both writes must leave Analytics absent.
        analytics.putTrackingData("screen", "home"); analytics.putCustomData("coins", "5", today);
        assertNull(TestBackend.read("Analytics"));
        String uid = signIn();
        // The visit fields recorded right after sign-in are the baseline that the blank-argument
        // calls must not change.
        Set<?> visitFields = TestBackend.read("Analytics/" + today + "/" + uid).keySet();
        // Each of these calls has exactly one blank part, whitespace-only or empty, covering the
        // key, value and date checks of both methods.
        analytics.putTrackingData(" ", "x"); analytics.putTrackingData("k", " ");
        analytics.putCustomData(" ", "x", today); analytics.putCustomData("k", "", today);
        analytics.putCustomData("k", "x", " ");
        // Only today's node exists, so the blank date created no node either.
        assertEquals(Set.of(today), TestBackend.read("Analytics").keySet());
        assertEquals(visitFields, TestBackend.read("Analytics/" + today + "/" + uid).keySet());
    }
}
