package unnamed;

public final class DelegatingSupplier implements s94 {

    public final ValueHolder delegate;

    public DelegatingSupplier(ValueHolder delegate) {
        this.delegate = delegate;
    }

    /**
     * Reads the delegate's value on every call; nothing is cached here.
     */
    @Override
    public final Object get() {
        return delegate.getValue();
    }
}
