// Stand-in for a library internal that unnamed/SetProviderFactory calls: null checks.
package unnamed;

public class NullChecks {
    public static <T> T checkNotNull(T value, String message) {
        return Preconditions.checkNotNull(value, message);
    }
}
