/*
 * Runs when the token task completes. Only when the task's error is null is its result, cast to
 * String, written under "fcm_token" through the activity's preferenceUtil; a failed task leaves
 * any token stored earlier as it was.
 */
package app.startup;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.StartUpActivity;

// completion of the FCM token task: stores the token
public final class FcmTokenListener implements OnCompleteListener
{
    public final StartUpActivity activity;
    
    public FcmTokenListener(final StartUpActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onComplete(final Task task) {
        if (task.error == null) {
            this.activity.preferenceUtil.putString("fcm_token", (String)task.result);
        }
    }
}
