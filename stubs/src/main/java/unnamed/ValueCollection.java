// Stand-in for a library internal that unnamed/SortedListMultimap keeps per key: a multimap value collection.
package unnamed;

import java.util.Collection;

public interface ValueCollection<V> extends Collection<V> {
}
