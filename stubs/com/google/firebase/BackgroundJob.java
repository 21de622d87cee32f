// Stand-in for two Firebase runnables: (messaging, source) hands the FCM token to the source;
// (core, throwable) records a non-fatal in Crashlytics.
package com.google.firebase;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.CrashlyticsCore;

import com.google.firebase.messaging.FirebaseMessaging;

public final class BackgroundJob implements Runnable {
    private FirebaseMessaging messaging;
    private TaskCompletionSource source;
    private CrashlyticsCore core;
    private Throwable throwable;

    public BackgroundJob(FirebaseMessaging messaging, TaskCompletionSource source) {
        this.messaging = messaging;
        this.source = source;
    }

    public BackgroundJob(CrashlyticsCore core, Throwable throwable) {
        this.core = core;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        if (core != null) core.nonFatals.add(throwable);
        else source.task.setResult(messaging.token, null);
    }
}
