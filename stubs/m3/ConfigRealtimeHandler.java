// Stand-in for Firebase Remote Config's real-time handler: once started, a template published
// later is fetched and each listener in `p_3` is told.
package m3;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ConfigRealtimeHandler {
    public final Set<Object> p_3 = new LinkedHashSet<>();
    private final i_2 fetchHandler;

    public ConfigRealtimeHandler(i_2 fetchHandler) {
        this.fetchHandler = fetchHandler;
    }

    public void c() {
        RemoteConfigServer.listen(this);
    }

    void onPublished() {
        try {
            new F2.a_2(fetchHandler, 0, fetchHandler.h).then(com.google.android.gms.tasks.Tasks.forResult(null));
        } catch (Exception e) {
            return;
        }
        for (Object listener : new LinkedHashSet<>(p_3)) ((l3.ConfigUpdateListener) listener).onUpdate();
    }
}
