// Stand-in for a library internal that unnamed/ServiceFactory2 implements.
package unnamed;

public interface ta0<T> extends InjectionProvider<T> {
}
