// Stand-in for a library internal that unnamed/ConfigFactory builds and unnamed/ConfigurableComponent takes.
package unnamed;

public class Config {
    public final String name;
    public final String label;
    public final Settings settings;
    public final DeviceModel device;
    public final DeviceInfoProvider state;

    public Config(String name, String label, Settings settings, DeviceModel device, DeviceInfoProvider state) {
        this.name = name;
        this.label = label;
        this.settings = settings;
        this.device = device;
        this.state = state;
    }
}
