package unnamed;

import android.content.pm.PackageInfo;

/**
 * Creates an {@link AppInfoManager} from its providers.
 */
public final class AppInfoFactory implements Provider {

    public final InjectionProvider<TaskExecutor> executorProvider;
    public final InjectionProvider<DeviceInfoProvider> deviceInfoProvider;
    public final InjectionProvider<PackageInfo> packageInfoProvider;
    public final InjectionProvider<AppSettings> settingsProvider;

    /**
     * The providers are stored unresolved. None is read until get() is called.
     */
    public AppInfoFactory(final InjectionProvider<TaskExecutor> executorProvider,
                          final InjectionProvider<DeviceInfoProvider> deviceInfoProvider,
                          final InjectionProvider<PackageInfo> packageInfoProvider,
                          final InjectionProvider<AppSettings> settingsProvider) {
        this.executorProvider = executorProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.packageInfoProvider = packageInfoProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Each call resolves all four providers in constructor order and builds a new AppInfoManager.
     * Nothing is cached between calls.
     */
    @Override
    public final Object get() {
        return new AppInfoManager(executorProvider.get(),
                deviceInfoProvider.get(), packageInfoProvider.get(), settingsProvider.get()
        );
    }
}
