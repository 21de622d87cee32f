// Stand-in for Firebase Remote Config's get handler: activated and defaults caches.
package com.google.firebase.remoteconfig.internal;

import android.util.Log;

import java.util.regex.Pattern;

/**
 * Reads a key's string from a cache's blocking container, null when either is missing, and logs
 * reads and missing values.
 */
public final class ConfigGetParameterHandler {
    public static final Pattern TRUE_REGEX = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_REGEX = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    public final ConfigCacheClient activated, defaults;

    public ConfigGetParameterHandler(ConfigCacheClient activated, ConfigCacheClient defaults) {
        this.activated = activated;
        this.defaults = defaults;
    }

    /** Logs which config a value was read from. */
    public void logRead(String key, ConfigContainer container) {
        Log.d("FirebaseRemoteConfig", "Read " + key + " from the config fetched at " + container.fetchTime);
    }

    public static String getString(ConfigCacheClient cache, String key) {
        ConfigContainer container = cache.getBlocking();
        return container == null ? null : container.configs.optString(key, null);
    }

    public static void logMissing(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
