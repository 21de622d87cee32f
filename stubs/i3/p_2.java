// Stand-in for Firebase Remote Config's continuation that drops a task's result.
package i3;

import C1.SuccessContinuation;
import C1.r_2;

public final class p_2 implements SuccessContinuation {
    public p_2(int mode) {
    }

    @Override
    public r_2 a(Object result) {
        return E3.Tasks.forResult(null);
    }
}
