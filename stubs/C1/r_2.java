// Stand-in for Play services' Task: a plain in-process task. Listeners wait in its queue `b` until
// it completes; one added without an executor runs on the main looper.
package C1;

import java.util.concurrent.Executor;

public class r_2 {
    public final ListenerQueue b = new ListenerQueue();
    public volatile boolean complete;
    public Object result;
    public Exception error;

    /** Completes the task once, with a result or an error, and runs the waiting listeners. */
    public void c(Object result, Exception error) {
        synchronized (this) {
            if (complete) return;
            this.result = result;
            this.error = error;
            complete = true;
        }
        r();
    }

    /** Completes this task as the given one completes (failing when there is none). */
    public void c(r_2 source) {
        if (source == null) {
            c(null, new NullPointerException("Continuation returned null"));
            return;
        }
        source.b.f(t -> c(t.result, t.error));
        source.r();
    }

    /** Runs the queued listeners once the task is complete. */
    public void r() {
        if (!complete) return;
        for (OnCompleteListener listener; (listener = b.poll()) != null; ) listener.a(this);
    }

    public r_2 b(OnCompleteListener listener) {
        b.f(t -> k_2.a.execute(() -> listener.a(t)));
        r();
        return this;
    }

    public r_2 d(Executor executor, f listener) {
        b.f(t -> {
            if (t.error != null) executor.execute(() -> listener.t(t.error));
        });
        r();
        return this;
    }

    public r_2 l(Executor executor, SuccessContinuation continuation) {
        r_2 next = new r_2();
        b.f(new n_2(executor, continuation, next));
        r();
        return next;
    }

    public r_2 g(Executor executor, Continuation continuation) {
        r_2 next = new r_2();
        b.f(t -> executor.execute(() -> {
            try {
                next.c(continuation.a(t));
            } catch (Exception e) {
                next.c(null, e);
            }
        }));
        r();
        return next;
    }
}
