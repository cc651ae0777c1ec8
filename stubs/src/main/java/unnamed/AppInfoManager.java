// Stand-in for a library internal that unnamed/AppInfoFactory builds: holds what it was made from.
package unnamed;

import android.content.pm.PackageInfo;

public class AppInfoManager {
    public final TaskExecutor executor;
    public final DeviceInfoProvider deviceInfo;
    public final PackageInfo packageInfo;
    public final AppSettings settings;

    public AppInfoManager(TaskExecutor executor, DeviceInfoProvider deviceInfo, PackageInfo packageInfo,
                          AppSettings settings) {
        this.executor = executor;
        this.deviceInfo = deviceInfo;
        this.packageInfo = packageInfo;
        this.settings = settings;
    }
}
