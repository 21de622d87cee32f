// Stand-in for Firebase Remote Config's real-time ConfigUpdateListener: told when a new template is fetched.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate();
}
