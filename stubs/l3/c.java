// Stand-in for Firebase Remote Config's activate: the fetched config becomes the activated one.
package l3;

import C1.SuccessContinuation;
import C1.r_2;

import m3.ConfigContainer;

public final class c implements SuccessContinuation {
    private final FirebaseRemoteConfig remoteConfig;

    public c(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public r_2 a(Object ignored) {
        ConfigContainer fetched = remoteConfig.g.e.c();
        if (fetched == null || fetched == remoteConfig.h.c.c()) return E3.Tasks.forResult(false);
        remoteConfig.h.c.e(fetched);
        return E3.Tasks.forResult(true);
    }
}
