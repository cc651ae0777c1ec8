// Stand-in for a library internal that unnamed/ServiceFactory2 builds.
package unnamed;

import android.content.Context;

public class Service {
    public final Context context;
    public final String name;
    public final int value;

    public Service(Context context, String name, int value) {
        this.context = context;
        this.name = name;
        this.value = value;
    }
}
