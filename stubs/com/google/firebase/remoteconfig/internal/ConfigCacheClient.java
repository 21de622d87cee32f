// Stand-in for Firebase Remote Config's cache client, kept in memory.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCacheClient {
    private ConfigContainer current;

    public synchronized Task put(ConfigContainer container) {
        // Memory only; Remote Config's cache also persists to disk.
        current = container;
        return Tasks.forResult(container);
    }

    public synchronized Task get() {
        return Tasks.forResult(current);
    }

    public synchronized ConfigContainer getBlocking() {
        return current;
    }
}
