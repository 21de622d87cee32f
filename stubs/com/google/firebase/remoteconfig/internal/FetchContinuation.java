// Stand-in for Firebase Remote Config's fetch: reuses a fetched config younger than the interval,
// else fetches the published template from the server stand-in; fails when none is published.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

public final class FetchContinuation implements Continuation {
    private final ConfigFetchHandler handler;
    private final long intervalSeconds;

    public FetchContinuation(ConfigFetchHandler handler, long intervalSeconds, Map<String, String> headers) {
        this.handler = handler;
        this.intervalSeconds = intervalSeconds;
    }

    @Override
    public Task then(Task cached) throws Exception {
        ConfigContainer container = (ConfigContainer) cached.result;
        if (container != null && System.currentTimeMillis() - container.fetchTime < intervalSeconds * 1000) {
            return cached;
        }
        ConfigContainer.Builder fetched = ConfigContainer.newBuilder();
        fetched.configs = RemoteConfigServer.fetch();
        return handler.fetchedConfigsCache.put(fetched.build());
    }
}
