/*
 * Keeps one shared empty iterator and one shared empty iterable, and hands them out under any
 * element type through unchecked casts instead of allocating new ones.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterables {
    public static final Iterator<Object> EMPTY_ITERATOR = new EmptyIteratorImpl();
    public static final Iterable<Object> EMPTY_ITERABLE = new EmptyIterableImpl();

    @SuppressWarnings({"cast", "unchecked"})
    public static <T> Iterable<T> emptyIterable() {
        return (Iterable<T>)EMPTY_ITERABLE;
    }

    public static Iterator emptyIterator() {
        return EMPTY_ITERATOR;
    }
}
