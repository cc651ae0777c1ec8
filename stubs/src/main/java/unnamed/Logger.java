// Stand-in for a library internal that unnamed/JavascriptSessionEnder logs with.
package unnamed;

import android.util.Log;

public class Logger {
    public static void log(String message) {
        Log.d("Ads", message);
    }
}
