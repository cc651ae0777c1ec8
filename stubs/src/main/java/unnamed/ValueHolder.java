// Stand-in for a library internal that unnamed/DelegatingSupplier reads: holds a value.
package unnamed;

public class ValueHolder {
    public Object value;

    public Object getValue() {
        return value;
    }
}
