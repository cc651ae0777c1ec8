// Stand-in for a library internal that unnamed/RemoteUserKey calls: hashes its arguments.
package unnamed;

import java.util.Arrays;

public class a7 {
    public static int b(Object... values) {
        return Arrays.hashCode(values);
    }
}
