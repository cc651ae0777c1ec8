// Stand-in for a library internal that unnamed/SetProviderFactory names: a typed key.
package unnamed;

public class Key<T> {
}
