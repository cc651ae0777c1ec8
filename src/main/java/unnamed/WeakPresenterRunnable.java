package unnamed;

import java.lang.ref.WeakReference;

/**
 * Provides a {@link Runnable} that calls back into the presenter
 * only while it is still referenced.
 */
public final class WeakPresenterRunnable implements Runnable {

    /**
     * The reference is weak so a pending runnable does not keep the presenter reachable.
     */
    public final WeakReference<Presenter> ref;

    public WeakPresenterRunnable(final Presenter presenter) {
        ref = new WeakReference<Presenter>(presenter);
    }

    @Override
    public void run() {
        // The presenter is read once into a local so it cannot be cleared between the null check
        // and the call.
        final Presenter presenter = ref.get();

        if(presenter != null) {
           Presenter.runScheduled(presenter);
        }
    }
}
