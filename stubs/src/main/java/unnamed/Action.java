// Stand-in for a library internal that unnamed/EmptyRunnable implements: an RxJava-style action.
package unnamed;

public interface Action {
    void run();
}
