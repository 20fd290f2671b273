package com.google.android.ads.mediationtestsuite;

import android.content.Context;
import android.util.Log;

/** Stand-in for Google's Mediation Test Suite (stubs/, not the real SDK): launch only logs. */
public class MediationTestSuite {
    private MediationTestSuite() {
    }

    public static void launch(Context context) {
        Log.i("AdMob", "mediation test suite launched");
    }
}
