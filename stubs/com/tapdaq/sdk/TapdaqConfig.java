/** Stand-in for Tapdaq's TapdaqConfig (stubs/, not the real SDK): the settings are only kept. */
package com.tapdaq.sdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TapdaqConfig {
    STATUS gdpr = STATUS.UNKNOWN, consent = STATUS.UNKNOWN, ageRestricted = STATUS.UNKNOWN;
    final Map<Integer, List<String>> testDevices = new HashMap<>();
    boolean autoReloadAds;

    public void setUserSubjectToGdprStatus(STATUS status) {
        gdpr = status;
    }

    public void setConsentStatus(STATUS status) {
        consent = status;
    }

    public void setAgeRestrictedUserStatus(STATUS status) {
        ageRestricted = status;
    }

    public void registerTestDevices(int network, List<String> deviceIds) {
        testDevices.put(network, deviceIds);
    }

    public void setAutoReloadAds(boolean autoReload) {
        autoReloadAds = autoReload;
    }
}
