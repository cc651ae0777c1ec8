// Stand-in for a library internal that unnamed/EmptyCollections shares: an iterable with no elements.
package unnamed;

import java.util.Iterator;

public class EmptyIterable implements Iterable<Object> {
    @Override
    public Iterator<Object> iterator() {
        return new EmptyIterator();
    }
}
