// Stand-in for a library internal that unnamed/ServiceFactory builds.
package unnamed;

import android.content.Context;

public class ConnectionManager {
    public final Context context;
    public final TaskExecutor executor;

    public ConnectionManager(Context context, TaskExecutor executor) {
        this.context = context;
        this.executor = executor;
    }
}
