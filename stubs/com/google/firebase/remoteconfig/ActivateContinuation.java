// Stand-in for Firebase Remote Config's activate: the fetched config becomes the activated one.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class ActivateContinuation implements SuccessContinuation {
    private final FirebaseRemoteConfig remoteConfig;

    public ActivateContinuation(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task then(Object ignored) {
        ConfigContainer fetched = remoteConfig.fetchHandler.fetchedConfigsCache.getBlocking();
        // Compares by identity, where Remote Config activates only a fetch newer than the active
        // one.
        if (fetched == null || fetched == remoteConfig.getHandler.activated.getBlocking()) return Tasks.forResult(false);
        remoteConfig.getHandler.activated.put(fetched);
        return Tasks.forResult(true);
    }
}
