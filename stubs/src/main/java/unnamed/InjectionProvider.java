// Stand-in for a library internal that the factories in unnamed take: an injection provider (javax.inject.Provider-like).
package unnamed;

public interface InjectionProvider<T> {
    T get();
}
