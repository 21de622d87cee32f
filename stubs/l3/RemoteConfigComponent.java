// Stand-in for Firebase Remote Config's component: `a()` is the app's FirebaseRemoteConfig.
package l3;

import v2.FirebaseApp;

public final class RemoteConfigComponent {
    private final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigComponent(FirebaseApp app) {
        remoteConfig = new FirebaseRemoteConfig(app.context);
    }

    public FirebaseRemoteConfig a() {
        return remoteConfig;
    }
}
