// Stand-in for Play services' direct executor: runs inline.
package D2;

import java.util.concurrent.Executor;

public enum j_2 implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
