/** Stand-in for Firebase Remote Config (stubs/, not the real SDK): values come from the "remoteConfig"
 *  part of the seed file; fetchAndActivate always succeeds with true. */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.StandInBackend;

import java.util.Map;

public class FirebaseRemoteConfig {
    private final Map<String, Object> values = StandInBackend.section("remoteConfig");

    public static FirebaseRemoteConfig getInstance() {
        return StandInBackend.forApp("remoteConfig", FirebaseRemoteConfig::new);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(true);
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
