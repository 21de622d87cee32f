// Stand-in for Play services' queued success continuation: runs on success, passes a failure on.
package C1;

import java.util.concurrent.Executor;

public final class n_2 implements OnCompleteListener {
    private final Executor executor;
    private final SuccessContinuation continuation;
    private final r_2 next;

    public n_2(Executor executor, SuccessContinuation continuation, r_2 next) {
        this.executor = executor;
        this.continuation = continuation;
        this.next = next;
    }

    @Override
    public void a(r_2 task) {
        if (task.error != null) {
            next.c(null, task.error);
            return;
        }
        executor.execute(() -> {
            try {
                next.c(continuation.a(task.result));
            } catch (Exception e) {
                next.c(null, e);
            }
        });
    }
}
