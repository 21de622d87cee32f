/*
 * Called by Remote Config on each real-time update. Each call runs an ActivateContinuation built
 * over the held config with a null task, then right away has the activity apply that config. The
 * activity and config are the ones fixed at construction, so one listener serves one activity.
 */
package app.startup;

import com.StartUpActivity;

import com.google.firebase.remoteconfig.ActivateContinuation;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

// real-time update: activates the new template, then stores its values
public final class RealtimeUpdateListener implements ConfigUpdateListener
{
    public final StartUpActivity activity;
    public final FirebaseRemoteConfig remoteConfig;
    
    public RealtimeUpdateListener(final StartUpActivity activity, final FirebaseRemoteConfig remoteConfig) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
    }
    
    @Override
    public void onUpdate() {
        new ActivateContinuation(this.remoteConfig).then(null);
        this.activity.applyRemoteConfig(this.remoteConfig);
    }
}
