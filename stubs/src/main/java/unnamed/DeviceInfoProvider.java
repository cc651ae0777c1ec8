// Stand-in for a library internal that unnamed/AdDisplayTask and the factories use: device info with its token.
package unnamed;

public class DeviceInfoProvider {
    public String token;
}
