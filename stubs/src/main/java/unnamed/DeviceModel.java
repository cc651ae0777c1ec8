// Stand-in for a library internal that unnamed/ConfigFactory provides: the device model.
package unnamed;

public class DeviceModel {
}
