// Stand-in for a library internal that unnamed/SetProvider and SetProviderFactory2 call: a null check.
package unnamed;

public class y94 {
    public static <T> T b(T value, String message) {
        return Preconditions.checkNotNull(value, message);
    }
}
