// Stand-in for Play services' task listener queue: `f` adds a listener.
package C1;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class ListenerQueue extends ConcurrentLinkedQueue<OnCompleteListener> {
    public void f(OnCompleteListener listener) {
        add(listener);
    }
}
