// Stand-in for a library internal that unnamed/SetProvider and SetProviderFactory2 name as set elements.
package unnamed;

public class bd2<T> {
}
