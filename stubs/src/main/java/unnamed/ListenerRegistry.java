// Stand-in for a library internal that unnamed/LifecycleListenerSet extends: calls each listener on its executor.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public class ListenerRegistry<L> {
    public final Set<ListenerEntry<L>> listeners;

    public ListenerRegistry(Set<ListenerEntry<L>> listeners) {
        this.listeners = new LinkedHashSet<>(listeners);
    }

    public void forEachListener(final java.util.function.Consumer<L> action) {
        for (final ListenerEntry<L> entry : listeners) {
            if (entry.executor == null) {
                action.accept(entry.listener);
            } else {
                entry.executor.execute(() -> action.accept(entry.listener));
            }
        }
    }
}
