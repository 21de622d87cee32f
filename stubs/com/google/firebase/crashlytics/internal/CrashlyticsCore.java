// Stand-in for the Crashlytics core: keeps the recorded non-fatals; its worker's queue runs jobs inline.
package com.google.firebase.crashlytics.internal;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CrashlyticsCore {
    public final List<Throwable> nonFatals = new CopyOnWriteArrayList<>();
    public final Worker worker = new Worker();

    public static final class Worker {
        public final Queue queue = new Queue();
    }

    public static final class Queue {
        public void submit(Runnable job) {
            job.run();
        }
    }
}
