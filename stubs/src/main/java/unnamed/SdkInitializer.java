// Stand-in for an SDK start-up call that the application makes (the SDK behind this renamed class is not
// identified): nothing to start here.
package unnamed;

import android.app.Application;

public class SdkInitializer {
    public static void init(Application application) {
    }
}
