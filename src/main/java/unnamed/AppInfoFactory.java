/*
 * Injection provider that builds a new AppInfoManager on every get() call. It pulls an executor,
 * device info, package info and settings from its four held providers, in that order, and passes
 * them to the constructor.
 */
package unnamed;

import android.content.pm.PackageInfo;
import javax.inject.Provider;

/**
 * Creates an {@link AppInfoManager} from its providers.
 */
public final class AppInfoFactory implements Provider {

    public final Provider<TaskExecutor> executorProvider;
    public final Provider<DeviceInfoProvider> deviceInfoProvider;
    public final Provider<PackageInfo> packageInfoProvider;
    public final Provider<AppSettings> settingsProvider;

    public AppInfoFactory(final Provider<TaskExecutor> executorProvider,
                          final Provider<DeviceInfoProvider> deviceInfoProvider,
                          final Provider<PackageInfo> packageInfoProvider,
                          final Provider<AppSettings> settingsProvider) {
        this.executorProvider = executorProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.packageInfoProvider = packageInfoProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Returns Object because the raw Provider type is implemented, so callers must cast to
     * AppInfoManager. Each call asks every provider again, so nothing is cached here.
     */
    @Override
    public final Object get() {
        return new AppInfoManager(executorProvider.get(),
                deviceInfoProvider.get(), packageInfoProvider.get(), settingsProvider.get()
        );
    }
}
