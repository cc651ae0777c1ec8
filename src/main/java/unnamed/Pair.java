/*
 * Holds a key and a value in final fields. Two pairs are equal when both parts match, with null
 * matching only null, and equal pairs get equal hashes.
 */
package unnamed;

import java.io.Serializable;

/**
 * An immutable key/value pair.
 */
public final class Pair<K, V> implements Serializable {
    public final K key;
    public final V value;

    public Pair(K key, V value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Pair<?, ?>) {
            Pair<?, ?> rhs = (Pair<?, ?>) o;
            return (key == null ? rhs.key == null : key.equals(rhs.key))
                    && (value == null ? rhs.value == null : value.equals(rhs.value));
        }

        return false;
    }

    @Override
    public int hashCode() {
        // XOR of the two hashes means an equal key and value give 0, as in Pair("a", "a").
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }
}
