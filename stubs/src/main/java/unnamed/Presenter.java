// Stand-in for a library internal that unnamed/WeakPresenterRunnable calls back into.
package unnamed;

public class Presenter {
    public static void runScheduled(Presenter presenter) {
        presenter.onScheduled();
    }

    public void onScheduled() {
    }
}
