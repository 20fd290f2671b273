/** Stand-in for Tapdaq's TMInitListener (stubs/, not the real SDK): empty methods to override. */
package com.tapdaq.sdk.listeners;

import com.tapdaq.sdk.common.TMAdError;

public class TMInitListener {
    public void didInitialise() {
    }

    public void didFailToInitialise(TMAdError error) {
    }
}
