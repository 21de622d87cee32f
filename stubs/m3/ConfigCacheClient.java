// Stand-in for Firebase Remote Config's cache client, kept in memory: `e` put, `b` get task, `c` current.
package m3;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCacheClient {
    private ConfigContainer current;

    public synchronized Task e(ConfigContainer container) {
        current = container;
        return Tasks.forResult(container);
    }

    public synchronized Task b() {
        return Tasks.forResult(current);
    }

    public synchronized ConfigContainer c() {
        return current;
    }
}
