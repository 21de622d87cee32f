package y0;

import com.StartUpActivity;

import l3.ConfigUpdateListener;
import l3.FirebaseRemoteConfig;

// real-time update: activates the new template, then stores its values
public final class k_2 implements ConfigUpdateListener
{
    public final StartUpActivity activity;
    public final FirebaseRemoteConfig remoteConfig;
    
    public k_2(final StartUpActivity activity, final FirebaseRemoteConfig remoteConfig) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
    }
    
    @Override
    public void onUpdate() {
        new l3.c(this.remoteConfig).a(null);
        this.activity.applyRemoteConfig(this.remoteConfig);
    }
}
