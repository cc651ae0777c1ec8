// Stand-in for a library internal that unnamed/ConstantSupplier implements.
package unnamed;

public interface Supplier<T> {
    T get();
}
