/*
 * Hands out one shared empty iterator and iterable; both accessors return the same static instance
 * on every call.
 */
package unnamed;

import java.util.Iterator;

/**
 * Shared empty iterator and iterable instances.
 */
public final class EmptyCollections {

    public static final Iterator<Object> EMPTY_ITERATOR = new EmptyIterator();
    public static final Iterable<Object> EMPTY_ITERABLE = new EmptyIterable();

    public static Iterator emptyIterator() {
        return EMPTY_ITERATOR;
    }

    public static <T> Iterable<T> emptyIterable() {
        // The unchecked cast lets one instance serve every element type.
        return (Iterable<T>) EMPTY_ITERABLE;
    }
}
