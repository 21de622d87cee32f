// Stand-in for Play services' Task: a plain in-process task. Listeners wait in its queue until it
// completes; one added without an executor runs on the main looper.
package com.google.android.gms.tasks;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class Task {
    public final Queue<OnCompleteListener> listeners = new ConcurrentLinkedQueue<>();
    public volatile boolean complete;
    public Object result;
    public Exception error;

    /** Completes the task once, with a result or an error, and runs the waiting listeners. */
    public void setResult(Object result, Exception error) {
        synchronized (this) {
            if (complete) return;
            this.result = result;
            this.error = error;
            complete = true;
        }
        runListeners();
    }

    /** Completes this task as the given one completes (failing when there is none). */
    public void setResultFrom(Task source) {
        if (source == null) {
            setResult(null, new NullPointerException("Continuation returned null"));
            return;
        }
        source.listeners.add(t -> setResult(t.result, t.error));
        source.runListeners();
    }

    /** Runs the queued listeners once the task is complete. */
    public void runListeners() {
        if (!complete) return;
        for (OnCompleteListener listener; (listener = listeners.poll()) != null; ) listener.onComplete(this);
    }

    public Task addOnCompleteListener(OnCompleteListener listener) {
        listeners.add(t -> TaskExecutors.MAIN_THREAD.execute(() -> listener.onComplete(t)));
        runListeners();
        return this;
    }

    public Task addOnFailureListener(Executor executor, OnFailureListener listener) {
        listeners.add(t -> {
            if (t.error != null) executor.execute(() -> listener.onFailure(t.error));
        });
        runListeners();
        return this;
    }

    public Task onSuccessTask(Executor executor, SuccessContinuation continuation) {
        Task next = new Task();
        listeners.add(new SuccessContinuationListener(executor, continuation, next));
        runListeners();
        return next;
    }

    public Task continueWithTask(Executor executor, Continuation continuation) {
        Task next = new Task();
        listeners.add(t -> executor.execute(() -> {
            try {
                next.setResultFrom(continuation.then(t));
            } catch (Exception e) {
                next.setResult(null, e);
            }
        }));
        runListeners();
        return next;
    }
}
