// Stand-in for Play services' direct executor: runs inline.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
