/*
 * Exposes a SortedEntryMap as a set of Map.Entry objects without copying it. Size and clear go
 * straight to the map, and iteration walks it through an EntryIterator. Add and remove turn entry
 * operations into key-based map calls, so contains always reflects the map's current state.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class EntrySetView extends AbstractSet {

    public final SortedEntryMap map;

    public EntrySetView(SortedEntryMap map) {
        this.map = map;
    }

    @Override
    public void clear() {
        this.map.clear();
    }

    @Override
    public int size() {
        return this.map.size();
    }

    /**
     * Anything but a Map.Entry throws ClassCastException. An entry with a null value also matches
     * a key mapped to null, but not an absent key.
     */
    @Override
    public boolean contains(Object o) {
        Map.Entry entry = (Map.Entry) o;
        Object value = this.map.get(entry.getKey());
        Object entryValue = entry.getValue();

        if (value == null) {
            return entryValue == null && this.map.containsKey(entry.getKey());
        }
        return value.equals(entryValue);
    }

    @Override
    public Iterator iterator() {
        return new EntryIterator(this.map);
    }

    @Override
    public boolean remove(Object o) {
        Map.Entry entry = (Map.Entry) o;

        // The key is removed only after contains confirms that the value matches too. An entry
        // with the right key but a different value leaves the map unchanged and returns false.
        if (this.contains(entry)) {
            this.map.remove(entry.getKey());
            return true;
        }
        return false;
    }

    @Override
    public boolean add(Object o) {
        Map.Entry entry = (Map.Entry) o;
        if (!this.contains(entry)) {
            // putSorted takes a Comparable key, so a key that is not Comparable throws
            // ClassCastException here. A key that is present with a different value is not
            // contained, so it also reaches putSorted.
            this.map.putSorted((Comparable) entry.getKey(), entry.getValue());
            return true;
        }
        return false;
    }
}
