/*
 * Registry of dispose listeners that fires its callbacks at most once. dispose is synchronized,
 * and the disposed flag stops repeated calls from notifying again.
 */
package unnamed;

import java.util.Set;

public final class LifecycleListenerSet extends ListenerRegistry<DisposeListener> {
  public boolean disposed = false;

  public LifecycleListenerSet(Set<ListenerEntry<DisposeListener>> initialListeners) {
    super(initialListeners);
  }

  /** If not disposed already, this invokes all callbacks. */
  public synchronized void dispose() {
    if (!disposed) {
      forEachListener(DisposeListener::onDispose);
      disposed = true;
    }
  }
}
