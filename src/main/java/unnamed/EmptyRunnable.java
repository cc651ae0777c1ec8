package unnamed;

/**
 * Action that does nothing, for callers that need one.
 */
public final class EmptyRunnable implements Action {
    /**
     * One shared instance, since it holds no state.
     */
    public static final Action EMPTY = new EmptyRunnable();

    @Override
    public void run() {
    }
}
