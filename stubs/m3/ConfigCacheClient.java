// Stand-in for Firebase Remote Config's cache client, kept in memory: `e` put, `b` get task, `c` current.
package m3;

import C1.r_2;

public final class ConfigCacheClient {
    private ConfigContainer current;

    public synchronized r_2 e(ConfigContainer container) {
        current = container;
        return E3.Tasks.forResult(container);
    }

    public synchronized r_2 b() {
        return E3.Tasks.forResult(current);
    }

    public synchronized ConfigContainer c() {
        return current;
    }
}
