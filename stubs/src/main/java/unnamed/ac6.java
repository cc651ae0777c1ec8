// Stand-in for a library internal that unnamed/BlackNode extends: a red-black tree node holding key, value and children.
package unnamed;

public abstract class ac6<K, V> implements yb6<K, V> {
    public final K key;
    public final V value;
    public yb6<K, V> left;
    public final yb6<K, V> right;

    public ac6(K key, V value, yb6<K, V> left, yb6<K, V> right) {
        this.key = key;
        this.value = value;
        this.left = left;
        this.right = right;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public yb6<K, V> a() {
        return left;
    }

    @Override
    public yb6<K, V> f() {
        return right;
    }

    public void u(yb6<K, V> left) {
        this.left = left;
    }

    public abstract ac6<K, V> l(K key, V value, yb6<K, V> left, yb6<K, V> right);

    public abstract yb6.a n();
}
