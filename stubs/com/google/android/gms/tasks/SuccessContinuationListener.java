// Stand-in for Play services' queued success continuation: runs on success, passes a failure on.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class SuccessContinuationListener implements OnCompleteListener {
    private final Executor executor;
    private final SuccessContinuation continuation;
    private final Task next;

    public SuccessContinuationListener(Executor executor, SuccessContinuation continuation, Task next) {
        this.executor = executor;
        this.continuation = continuation;
        this.next = next;
    }

    @Override
    public void onComplete(Task task) {
        // Tasks here only succeed or fail; the library's listener also passes a cancellation on.
        if (task.error != null) {
            next.setResult(null, task.error);
            return;
        }
        executor.execute(() -> {
            try {
                next.setResultFrom(continuation.then(task.result));
            } catch (Exception e) {
                next.setResult(null, e);
            }
        });
    }
}
