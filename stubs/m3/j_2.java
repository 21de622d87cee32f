// Stand-in for Firebase Remote Config's get handler: activated `c` and defaults `d` caches.
package m3;

import android.util.Log;

import java.util.regex.Pattern;

public final class j_2 {
    public static final Pattern e = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern f = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);
    public final ConfigCacheClient c, d;

    public j_2(ConfigCacheClient activated, ConfigCacheClient defaults) {
        c = activated;
        d = defaults;
    }

    /** Logs which config a value was read from. */
    public void b(String key, ConfigContainer container) {
        Log.d("FirebaseRemoteConfig", "Read " + key + " from the config fetched at " + container.fetchTime);
    }

    public static String c(ConfigCacheClient cache, String key) {
        ConfigContainer container = cache.c();
        return container == null ? null : container.b.optString(key, null);
    }

    public static void d(String key, String type) {
        Log.w("FirebaseRemoteConfig", "No value of type '" + type + "' exists for parameter key '" + key + "'.");
    }
}
