// Stand-in for a library internal that unnamed/LifecycleListenerSet notifies.
package unnamed;

public interface DisposeListener {
    void onDispose();
}
