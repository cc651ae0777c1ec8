// Stand-in for a library internal that unnamed/InterstitialNameProvider calls: null checks.
package unnamed;

public class Preconditions {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
