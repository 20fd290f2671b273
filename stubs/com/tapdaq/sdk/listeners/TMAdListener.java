/** Stand-in for Tapdaq's TMAdListener (stubs/, not the real SDK): empty methods to override. */
package com.tapdaq.sdk.listeners;

import com.tapdaq.sdk.common.TMAdError;

public class TMAdListener {
    public void didLoad() {
    }

    public void didFailToLoad(TMAdError error) {
    }

    public void didDisplay() {
    }
}
