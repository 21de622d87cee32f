// Stand-in for Firebase Remote Config's real-time handler: once started, a template published
// later is fetched and each listener is told.
package com.google.firebase.remoteconfig.internal;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ConfigRealtimeHandler {
    public final Set<Object> listeners = new LinkedHashSet<>();
    private final ConfigFetchHandler fetchHandler;

    public ConfigRealtimeHandler(ConfigFetchHandler fetchHandler) {
        this.fetchHandler = fetchHandler;
    }

    public void start() {
        RemoteConfigServer.listen(this);
    }

    void onPublished() {
        try {
            new FetchContinuation(fetchHandler, 0, fetchHandler.headers).then(com.google.android.gms.tasks.Tasks.forResult(null));
        } catch (Exception e) {
            return;
        }
        for (Object listener : new LinkedHashSet<>(listeners)) ((com.google.firebase.remoteconfig.ConfigUpdateListener) listener).onUpdate();
    }
}
