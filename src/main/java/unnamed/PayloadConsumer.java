package unnamed;

import java.util.function.Consumer;

/**
 * Hands the stored event to the session view it receives.
 */
public final class PayloadConsumer implements Consumer {
    public final Event repository;

    public PayloadConsumer(Event repository) {
        this.repository = repository;
    }

    @Override
    public final void accept(final Object view) {
        // The cast throws ClassCastException when the view is not a SessionView.
        final SessionView sessionView = (SessionView) view;
        sessionView.handleEvent(repository);
    }
}
