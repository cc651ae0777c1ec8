// Stand-in for a library internal that unnamed/DelegatingSupplier, SetProvider and SetProviderFactory2 implement.
package unnamed;

public interface s94 extends InjectionProvider<Object> {
}
