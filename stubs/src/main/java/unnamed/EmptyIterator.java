// Stand-in for a library internal that unnamed/EmptyCollections shares: an iterator with no elements.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class EmptyIterator implements Iterator<Object> {
    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
