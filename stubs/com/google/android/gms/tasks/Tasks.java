// Stand-in for Play services' Tasks: call and forResult.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {
    /**
     * A null callable is not rejected up front as in the library; it fails the task instead.
     */
    public static Task call(Executor executor, Callable<?> callable) {
        Task task = new Task();
        executor.execute(() -> {
            try {
                task.setResult(callable.call(), null);
            } catch (Exception e) {
                task.setResult(null, e);
            }
        });
        return task;
    }

    public static Task forResult(Object result) {
        Task task = new Task();
        task.setResult(result, null);
        return task;
    }
}
