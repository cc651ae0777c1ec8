// Stand-in for a library internal that unnamed/SortedListMultimap stores into: the map behind a multimap.
package unnamed;

import java.util.Map;

public interface BackingMap<K, V> extends Map<K, V> {
}
