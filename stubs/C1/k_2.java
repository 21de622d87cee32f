// Stand-in for Play services' main-thread executor.
package C1;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class k_2 {
    public static final Executor a = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
}
