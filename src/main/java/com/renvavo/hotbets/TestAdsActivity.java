/*
 * Launches the Google Mobile Ads mediation test suite as soon as the activity is created, with no
 * layout of its own.
 */
package com.renvavo.hotbets;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.mediationtestsuite.MediationTestSuite;

public class TestAdsActivity  extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // LAUNCH TEST SUITE
        MediationTestSuite.launch(this);
    }

}
