/*
 * Ignores the completed task's outcome entirely. On every completion it first has the activity
 * apply the config held since construction, then asks the activity to check permissions and
 * navigate, so config application always precedes navigation whether the fetch succeeded or not.
 */
package app.startup;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.StartUpActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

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
    public void onComplete(final Task task) {
        this.activity.applyRemoteConfig(this.remoteConfig);
        this.activity.checkPermissionsAndNavigate();
    }
}
