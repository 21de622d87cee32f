// Stand-in for Firebase Remote Config's client: its caches, fetch, get and real-time handlers.
package l3;

import android.content.Context;

import java.util.concurrent.Executor;

import m3.ConfigCacheClient;
import m3.ConfigRealtimeHandler;

public final class FirebaseRemoteConfig {
    public final Context a;
    public final Executor c = com.google.android.gms.tasks.DirectExecutor.INSTANCE;
    public final ConfigCacheClient f = new ConfigCacheClient();
    public final m3.i_2 g;
    public final m3.j_2 h;
    public final ConfigRealtimeHandler j;

    public FirebaseRemoteConfig(Context context) {
        a = context;
        g = new m3.i_2(context);
        h = new m3.j_2(new ConfigCacheClient(), f);
        j = new ConfigRealtimeHandler(g);
    }

    /** The activated value, else the default, else "". */
    public String a(String key) {
        String value = m3.j_2.c(h.c, key);
        if (value == null) value = m3.j_2.c(h.d, key);
        return value == null ? "" : value;
    }
}
