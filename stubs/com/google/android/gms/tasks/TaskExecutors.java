// Stand-in for Play services' main-thread executor.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor MAIN_THREAD = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
}
