// Stand-in for Play services' Tasks: call and forResult.
package E3;

import C1.r_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {
    public static r_2 call(Executor executor, Callable<?> callable) {
        r_2 task = new r_2();
        executor.execute(() -> {
            try {
                task.c(callable.call(), null);
            } catch (Exception e) {
                task.c(null, e);
            }
        });
        return task;
    }

    public static r_2 forResult(Object result) {
        r_2 task = new r_2();
        task.c(result, null);
        return task;
    }
}
