package app.startup;

import com.StartUpActivity;

import l3.ConfigUpdateListener;
import l3.FirebaseRemoteConfig;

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
        new l3.c(this.remoteConfig).then(null);
        this.activity.applyRemoteConfig(this.remoteConfig);
    }
}
