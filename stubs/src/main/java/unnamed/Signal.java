// Stand-in for a library internal that unnamed/SchemaBundleProvider produces: applies itself to a target.
package unnamed;

public interface Signal<T> {
    void apply(T target);
}
