// Stand-in for the consent SDK call that the application makes with a ConsentRequest (the SDK is not
// identified): there is no consent form to show here.
package unnamed;

import android.content.Context;

public class ConsentSdk {
    public static void requestConsent(Context context, ConsentRequest request) {
    }
}
