package C2;

import C1.OnCompleteListener;
import C1.r_2;

import com.StartUpActivity;

import l3.FirebaseRemoteConfig;

// completion of fetch-and-activate: on failure the defaults stand, so startup goes on either way
public final class u_2 implements OnCompleteListener
{
    public final StartUpActivity activity;
    public final int mode;
    public final FirebaseRemoteConfig remoteConfig;
    
    public u_2(final StartUpActivity activity, final int mode, final FirebaseRemoteConfig remoteConfig) {
        this.activity = activity;
        this.mode = mode;
        this.remoteConfig = remoteConfig;
    }
    
    @Override
    public void a(final r_2 task) {
        this.activity.applyRemoteConfig(this.remoteConfig);
        this.activity.checkPermissionsAndNavigate();
    }
}
