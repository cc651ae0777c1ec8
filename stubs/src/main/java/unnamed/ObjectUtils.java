// Stand-in for a library internal that unnamed/ConstantSupplier calls: null-tolerant equality.
package unnamed;

public class ObjectUtils {
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
