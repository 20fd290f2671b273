/** Stand-in for ironSource's IntegrationHelper (stubs/, not the real SDK): logs that it was asked. */
package com.ironsource.mediationsdk.integration;

import android.app.Activity;
import android.util.Log;

public class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
        Log.i("ironSource", "integration validated");
    }
}
