// Stand-in for Firebase Remote Config's fetch handler: metadata prefs `g.a`, headers, fetched cache.
package m3;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class i_2 {
    public static final long i = 12 * 60 * 60;
    public final Metadata g;
    public final Map<String, String> h = new HashMap<>();
    public final ConfigCacheClient e = new ConfigCacheClient();
    public final Executor c_2 = com.google.android.gms.tasks.DirectExecutor.INSTANCE;

    public i_2(Context context) {
        g = new Metadata(context.getSharedPreferences("frc_metadata", Context.MODE_PRIVATE));
    }

    public static final class Metadata {
        public final SharedPreferences a;

        Metadata(SharedPreferences preferences) {
            a = preferences;
        }
    }
}
