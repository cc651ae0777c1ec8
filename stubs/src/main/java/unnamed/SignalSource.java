// Stand-in for a library internal that unnamed/SchemaBundleProvider implements.
package unnamed;

public interface SignalSource<T> {
    vt3<T> produce();
}
