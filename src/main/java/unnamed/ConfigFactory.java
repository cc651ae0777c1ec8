package unnamed;

public final class ConfigFactory implements Provider {
  public final InjectionProvider<String> name;
  public final InjectionProvider<String> label;
  public final InjectionProvider<Settings> settings;
  public final InjectionProvider<DeviceModel> device;
  public final InjectionProvider<DeviceInfoProvider> state;

  public ConfigFactory(InjectionProvider<String> name, InjectionProvider<String> label, InjectionProvider<Settings> settings, InjectionProvider<DeviceModel> device, InjectionProvider<DeviceInfoProvider> state) {
    this.name = name;
    this.label = label;
    this.settings = settings;
    this.device = device;
    this.state = state;
  }

  public static ConfigFactory create(InjectionProvider<String> name, InjectionProvider<String> label, InjectionProvider<Settings> settings, InjectionProvider<DeviceModel> device, InjectionProvider<DeviceInfoProvider> state) {
    return new ConfigFactory(name, label, settings, device, state);
  }

  @Override
  public final Object get() {
    return new Config(name.get(), label.get(), settings.get(), device.get(), state.get());
  }
}
