package app.startup;

import C1.OnCompleteListener;
import C1.r_2;

import com.StartUpActivity;

// completion of the FCM token task: stores the token
public final class FcmTokenListener implements OnCompleteListener
{
    public final StartUpActivity activity;
    
    public FcmTokenListener(final StartUpActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void a(final r_2 task) {
        if (task.error == null) {
            this.activity.preferenceUtil.putString("fcm_token", (String)task.result);
        }
    }
}
