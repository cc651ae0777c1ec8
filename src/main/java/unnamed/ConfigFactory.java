/*
 * Supplies Config objects through the javax.inject Provider interface and keeps one provider per
 * constructor argument; the static create method only wraps the constructor.
 */
package unnamed;

import javax.inject.Provider;

public final class ConfigFactory implements Provider {
  public final Provider<String> name;
  public final Provider<String> label;
  public final Provider<Settings> settings;
  public final Provider<DeviceModel> device;
  public final Provider<DeviceInfoProvider> state;

  public ConfigFactory(Provider<String> name, Provider<String> label, Provider<Settings> settings, Provider<DeviceModel> device, Provider<DeviceInfoProvider> state) {
    this.name = name;
    this.label = label;
    this.settings = settings;
    this.device = device;
    this.state = state;
  }

  public static ConfigFactory create(Provider<String> name, Provider<String> label, Provider<Settings> settings, Provider<DeviceModel> device, Provider<DeviceInfoProvider> state) {
    return new ConfigFactory(name, label, settings, device, state);
  }

  @Override
  public final Object get() {
    // Each call reads all five providers afresh, in argument order, so no Config or argument value
    // is cached here.
    return new Config(name.get(), label.get(), settings.get(), device.get(), state.get());
  }
}
