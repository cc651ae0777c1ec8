package unnamed;

/**
 * Runnable that does nothing, for callers that need one.
 */
public final class EmptyRunnable implements Runnable {
    /**
     * One shared instance, since it holds no state.
     */
    public static final Runnable EMPTY = new EmptyRunnable();

    @Override
    public void run() {
    }
}
