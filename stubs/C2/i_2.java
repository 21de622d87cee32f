// Stand-in for two Firebase runnables: (messaging, 12, source) hands the FCM token to the source;
// (core, throwable) records a non-fatal in Crashlytics.
package C2;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.messaging.FirebaseMessaging;

public final class i_2 implements Runnable {
    private FirebaseMessaging messaging;
    private TaskCompletionSource source;
    private I2.u_2 core;
    private Throwable throwable;

    public i_2(FirebaseMessaging messaging, int mode, TaskCompletionSource source) {
        this.messaging = messaging;
        this.source = source;
    }

    public i_2(I2.u_2 core, Throwable throwable) {
        this.core = core;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        if (core != null) core.nonFatals.add(throwable);
        else source.task.setResult(messaging.token, null);
    }
}
