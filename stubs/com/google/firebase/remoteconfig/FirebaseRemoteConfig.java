// Stand-in for Firebase Remote Config's client: its caches, fetch, get and real-time handlers.
package com.google.firebase.remoteconfig;

import android.content.Context;

import java.util.concurrent.Executor;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHandler;

public final class FirebaseRemoteConfig {
    public final Context context;
    public final Executor executor = com.google.android.gms.tasks.DirectExecutor.INSTANCE;
    public final ConfigCacheClient defaultConfigsCache = new ConfigCacheClient();
    public final ConfigFetchHandler fetchHandler;
    public final ConfigGetParameterHandler getHandler;
    public final ConfigRealtimeHandler realtimeHandler;

    public FirebaseRemoteConfig(Context context) {
        this.context = context;
        fetchHandler = new ConfigFetchHandler(context);
        // Kept in memory only, unlike Remote Config's disk-backed activated cache.
        getHandler = new ConfigGetParameterHandler(new ConfigCacheClient(), defaultConfigsCache);
        realtimeHandler = new ConfigRealtimeHandler(fetchHandler);
    }

    /** The activated value, else the default, else "". */
    public String getString(String key) {
        String value = ConfigGetParameterHandler.getString(getHandler.activated, key);
        if (value == null) value = ConfigGetParameterHandler.getString(getHandler.defaults, key);
        // Logs no missing-key warning, unlike Remote Config.
        return value == null ? "" : value;
    }
}
