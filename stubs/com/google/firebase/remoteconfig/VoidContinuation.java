// Stand-in for Firebase Remote Config's continuation that drops a task's result.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class VoidContinuation implements SuccessContinuation {
    @Override
    public Task then(Object result) {
        return Tasks.forResult(null);
    }
}
