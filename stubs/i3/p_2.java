// Stand-in for Firebase Remote Config's continuation that drops a task's result.
package i3;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class p_2 implements SuccessContinuation {
    public p_2(int mode) {
    }

    @Override
    public Task then(Object result) {
        return Tasks.forResult(null);
    }
}
