// Stand-in for a library internal that unnamed/InterstitialNameProvider gets its instance from.
package unnamed;

public class InterstitialFactory {
    public static final InterstitialNameProvider INSTANCE = new InterstitialNameProvider();

    public static InterstitialNameProvider getInstance() {
        return INSTANCE;
    }
}
