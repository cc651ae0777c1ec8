/*
 * Multimap declared as a SortedMultimap; its constructor hands the backing map and the starting
 * size straight to BaseMultimap.
 */
package unnamed;

import java.util.Comparator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class SortedListMultimap<K, V> extends BaseMultimap<K, V>
    implements SortedMultimap<K, V>{

    public SortedListMultimap(BackingMap<K, ValueCollection<V>> map, int size, @NullableDecl Comparator<? super V> comparator){
        super(map, size);
        SharedSet<Object> defaultSet = SharedSet.DEFAULT;
    }
}
