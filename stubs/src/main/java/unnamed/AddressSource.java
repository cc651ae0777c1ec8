// Stand-in for a library internal that unnamed/UniqueId reads: the source of the device address.
package unnamed;

public interface AddressSource {
    byte[] getAddress();
}
