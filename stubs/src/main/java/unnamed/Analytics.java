// Stand-in for a library internal that unnamed/AdDisplayTask reports to: records locally, no network.
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Analytics {
    public static final Analytics INSTANCE = new Analytics();
    public final List<String> reports = new ArrayList<>();

    public static Analytics getInstance() {
        return INSTANCE;
    }

    public synchronized void report(Context context, String id, String payload, String token) {
        reports.add(id + " " + payload + " " + token);
    }
}
