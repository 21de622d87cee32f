// Stand-in for the Crashlytics core: keeps the recorded non-fatals; its worker `o.a` runs jobs inline.
package I2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class u_2 {
    public final List<Throwable> nonFatals = new CopyOnWriteArrayList<>();
    public final Worker o = new Worker();

    public static final class Worker {
        public final Runner a = new Runner();
    }

    public static final class Runner {
        public void a(Runnable job) {
            job.run();
        }
    }
}
