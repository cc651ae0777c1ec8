/*
 * Dagger Factory whose get returns the wrapped ValueHolder's current getValue at each call,
 * without caching.
 */
package unnamed;

import dagger.internal.Factory;

public final class DelegatingSupplier implements Factory {

    public final ValueHolder delegate;

    public DelegatingSupplier(ValueHolder delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return delegate.getValue();
    }
}
