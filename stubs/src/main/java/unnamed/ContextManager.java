// Stand-in for a library internal that unnamed/ManagerFactory builds.
package unnamed;

import android.content.Context;

public class ContextManager {
    public final TaskExecutor executor;
    public final Context context;

    public ContextManager(TaskExecutor executor, Context context) {
        this.executor = executor;
        this.context = context;
    }
}
