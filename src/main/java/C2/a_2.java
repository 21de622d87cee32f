package C2;

import C1.OnCompleteListener;
import C1.r_2;

import com.StartUpActivity;

// completion of the FCM token task: stores the token
public final class a_2 implements OnCompleteListener
{
    public final int mode;
    public final Object activity;
    
    public a_2(final int mode, final Object activity) {
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public void a(final r_2 task) {
        if (task.error == null) {
            ((StartUpActivity)this.activity).preferenceUtil.putString("fcm_token", (String)task.result);
        }
    }
}
