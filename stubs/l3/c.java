// Stand-in for Firebase Remote Config's activate: the fetched config becomes the activated one.
package l3;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import m3.ConfigContainer;

public final class c implements SuccessContinuation {
    private final FirebaseRemoteConfig remoteConfig;

    public c(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task then(Object ignored) {
        ConfigContainer fetched = remoteConfig.g.e.c();
        if (fetched == null || fetched == remoteConfig.h.c.c()) return Tasks.forResult(false);
        remoteConfig.h.c.e(fetched);
        return Tasks.forResult(true);
    }
}
