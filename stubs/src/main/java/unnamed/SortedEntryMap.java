// Stand-in for a library internal that unnamed/EntrySetView is a view of: a map sorted by key.
package unnamed;

import java.util.TreeMap;

public class SortedEntryMap extends TreeMap<Comparable, Object> {
    public void putSorted(Comparable key, Object value) {
        put(key, value);
    }
}
