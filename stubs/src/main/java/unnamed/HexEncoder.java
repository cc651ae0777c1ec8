// Stand-in for a library internal that unnamed/UniqueId calls: upper-case hex text of bytes.
package unnamed;

public class HexEncoder {
    public static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static String encodeHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(DIGITS[(b >> 4) & 0xF]).append(DIGITS[b & 0xF]);
        }
        return sb.toString();
    }

    public static String encodeAddress(byte[] address) {
        return encodeHex(address == null ? new byte[6] : address);
    }
}
