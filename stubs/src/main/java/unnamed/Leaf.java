// Stand-in for a library internal that unnamed/TreeIterator returns: a tree leaf, empty when it holds nothing.
package unnamed;

public class Leaf implements TreeElement {
    public final Object value;

    public Leaf(Object value) {
        this.value = value;
    }

    public boolean isEmpty() {
        return value == null;
    }
}
