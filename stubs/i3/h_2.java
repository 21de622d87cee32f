// Stand-in for Firebase Remote Config's setConfigSettings: stores the minimum fetch interval.
package i3;

import java.util.concurrent.Callable;

import l3.FirebaseRemoteConfig;

public final class h_2 implements Callable<Object> {
    private final FirebaseRemoteConfig remoteConfig;
    private final l3.i_2 settings;

    public h_2(FirebaseRemoteConfig remoteConfig, int mode, l3.i_2 settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Object call() {
        remoteConfig.g.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.a).commit();
        return null;
    }
}
