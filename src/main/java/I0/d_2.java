package I0;

import com.StartUpActivity;

// the retry action of the no-internet dialog
public final class d_2 implements Runnable
{
    public final Object activity;
    
    public d_2(final Object activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        ((StartUpActivity)this.activity).initRemoteConfig();
    }
}
