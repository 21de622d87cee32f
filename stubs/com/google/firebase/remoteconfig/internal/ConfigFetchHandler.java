// Stand-in for Firebase Remote Config's fetch handler: metadata prefs, headers, fetched cache.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ConfigFetchHandler {
    public static final long DEFAULT_MINIMUM_FETCH_INTERVAL_IN_SECONDS = 12 * 60 * 60;
    public final Metadata metadata;
    public final Map<String, String> headers = new HashMap<>();
    public final ConfigCacheClient fetchedConfigsCache = new ConfigCacheClient();
    /**
     * Runs work on the calling thread, where Remote Config uses a background executor.
     */
    public final Executor executor = com.google.android.gms.tasks.DirectExecutor.INSTANCE;

    public ConfigFetchHandler(Context context) {
        metadata = new Metadata(context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE));
    }

    public static final class Metadata {
        public final SharedPreferences preferences;

        Metadata(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
