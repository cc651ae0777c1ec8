// Stand-in for a library internal that unnamed/LifecycleAdapter runs and unnamed/ListenerHost registers.
package unnamed;

public interface Listener<T> {
    void run();
}
