// Stand-in for a library internal that unnamed/SortedListMultimap extends: keeps the backing map and total size.
package unnamed;

public abstract class BaseMultimap<K, V> {
    public final BackingMap<K, ValueCollection<V>> map;
    public int totalSize;

    public BaseMultimap(BackingMap<K, ValueCollection<V>> map, int totalSize) {
        this.map = map;
        this.totalSize = totalSize;
    }
}
