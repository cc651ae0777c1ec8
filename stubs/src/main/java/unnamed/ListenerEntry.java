// Stand-in for a library internal that unnamed/LifecycleListenerSet is built from: a listener and its executor.
package unnamed;

import java.util.concurrent.Executor;

public class ListenerEntry<L> {
    public final L listener;
    public final Executor executor;

    public ListenerEntry(L listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
