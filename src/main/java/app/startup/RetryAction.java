package app.startup;

import com.StartUpActivity;

// the retry action of the no-internet dialog
public final class RetryAction implements Runnable
{
    public final StartUpActivity activity;
    
    public RetryAction(final StartUpActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        this.activity.initRemoteConfig();
    }
}
