/*
 * Node that always reports the BLACK colour and false from e(), and caches its subtree size on the
 * first size() call. l builds a modified copy rather than changing this node, and u refuses a new
 * left child once the size has been cached.
 */
package unnamed;

public class BlackNode<K, V> extends ac6<K, V> {

    public int sizeCache;

    public BlackNode(
            final K key,
            final V value,
            final yb6<K, V> left,
            final yb6<K, V> right) {

        super(key, value, left, right);

        // -1 means the size has not been computed yet; size() and u both test for this value.
        this.sizeCache = -1;
    }

    @Override
    public ac6<K, V> l(
            final K key,
            final V value,
            final yb6<K, V> left,
            final yb6<K, V> right) {

        // A null argument keeps this node's current part, so l(null, v, null, null) returns a copy
        // with only the value replaced.
        K newKey = (key == null) ? this.getKey() : key;
        V newValue = (value == null) ? this.getValue() : value;
        yb6<K, V> newLeft = (left == null) ? this.a() : left;
        yb6<K, V> newRight = (right == null) ? this.f() : right;

        return new BlackNode<K, V>(newKey, newValue, newLeft, newRight);
    }

    @Override
    public boolean e() {
        return false;
    }

    @Override
    public yb6.a n() {
        return yb6.a.BLACK;
    }

    @Override
    public void u(final yb6<K, V> left) {
        // After size() has cached a count, a new left child would leave that count stale, so the
        // change is rejected.
        if (this.sizeCache != -1) {
            throw new IllegalStateException("Can't set left after using size");
        }
        super.u(left);
    }

    @Override
    public int size() {
        if (this.sizeCache == -1) {
            // Counts the left subtree, this node and the right subtree, e.g. 2 + 1 + 0 = 3, then
            // keeps the total for later calls.
            this.sizeCache = this.a().size() + 1 + this.f().size();
        }
        return this.sizeCache;
    }
}
