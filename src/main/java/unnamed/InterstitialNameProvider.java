/*
 * Dagger factory yielding the fixed string "interstitial" from both get() and getInterstitialName;
 * create() returns InterstitialFactory's shared instance.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InterstitialNameProvider implements Factory {
    public static InterstitialNameProvider create() {
        return InterstitialFactory.getInstance();
    }

    public static String getInterstitialName() {
        // The argument is a non-null literal, so this check always passes.
        Preconditions
                .checkNotNull("interstitial", "Cannot return null from a non-@Nullable @Provides method");
        return "interstitial";
    }

    @Override
    public final Object get() {
        return getInterstitialName();
    }
}
