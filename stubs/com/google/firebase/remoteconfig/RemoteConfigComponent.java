// Stand-in for Firebase Remote Config's component: `getDefault()` is the app's FirebaseRemoteConfig.
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseApp;

public final class RemoteConfigComponent {
    private final FirebaseRemoteConfig remoteConfig;

    public RemoteConfigComponent(FirebaseApp app) {
        remoteConfig = new FirebaseRemoteConfig(app.context);
    }

    public FirebaseRemoteConfig getDefault() {
        return remoteConfig;
    }
}
