// Stand-in for Firebase Remote Config's setConfigSettings: stores the minimum fetch interval.
package com.google.firebase.remoteconfig;

import java.util.concurrent.Callable;

public final class ConfigSettingsCall implements Callable<Object> {
    private final FirebaseRemoteConfig remoteConfig;
    private final FirebaseRemoteConfigSettings settings;

    public ConfigSettingsCall(FirebaseRemoteConfig remoteConfig, FirebaseRemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Object call() {
        // Stores only the interval; Remote Config's settings also carry a fetch timeout.
        remoteConfig.fetchHandler.metadata.preferences.edit()
                .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds).commit();
        return null;
    }
}
