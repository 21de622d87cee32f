// Stand-in for Firebase Remote Config's fetch: reuses a fetched config younger than the interval,
// else fetches the published template from the server stand-in; fails when none is published.
package F2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Map;

import m3.ConfigContainer;
import m3.RemoteConfigServer;

public final class a_2 implements Continuation {
    private final m3.i_2 handler;
    private final long intervalSeconds;

    public a_2(m3.i_2 handler, long intervalSeconds, Map<String, String> headers) {
        this.handler = handler;
        this.intervalSeconds = intervalSeconds;
    }

    @Override
    public Task then(Task cached) throws Exception {
        ConfigContainer container = (ConfigContainer) cached.result;
        if (container != null && System.currentTimeMillis() - container.fetchTime < intervalSeconds * 1000) {
            return cached;
        }
        ConfigContainer.Builder fetched = ConfigContainer.c();
        fetched.a = RemoteConfigServer.fetch();
        return handler.e.e(fetched.a());
    }
}
