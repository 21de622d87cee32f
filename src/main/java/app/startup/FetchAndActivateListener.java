package app.startup;

import C1.OnCompleteListener;
import C1.r_2;

import com.StartUpActivity;

import l3.FirebaseRemoteConfig;

// completion of fetch-and-activate: on failure the defaults stand, so startup goes on either way
public final class FetchAndActivateListener implements OnCompleteListener
{
    public final StartUpActivity activity;
    public final FirebaseRemoteConfig remoteConfig;
    
    public FetchAndActivateListener(final StartUpActivity activity, final FirebaseRemoteConfig remoteConfig) {
        this.activity = activity;
        this.remoteConfig = remoteConfig;
    }
    
    @Override
    public void a(final r_2 task) {
        this.activity.applyRemoteConfig(this.remoteConfig);
        this.activity.checkPermissionsAndNavigate();
    }
}
