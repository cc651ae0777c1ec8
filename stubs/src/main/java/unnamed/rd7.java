// Stand-in for a library internal that unnamed/ServiceFactory2 takes: a provider.
package unnamed;

public interface rd7<T> extends InjectionProvider<T> {
}
