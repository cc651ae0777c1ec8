// Stand-in for a library internal that unnamed/InterstitialNameProvider implements.
package unnamed;

public interface Factory extends InjectionProvider<Object> {
}
