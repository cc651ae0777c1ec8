/*
 * Extends the Lifecycle contract with a single release() method that implementers must provide.
 */
package unnamed;

public interface Releasable extends Lifecycle {
    void release();
}
