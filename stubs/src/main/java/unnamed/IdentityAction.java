// Stand-in for a library internal that unnamed/IdentityRetry runs.
package unnamed;

public interface IdentityAction<V> {
    V invoke();
}
