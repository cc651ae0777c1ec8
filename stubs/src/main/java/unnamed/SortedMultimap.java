// Stand-in for a library internal that unnamed/SortedListMultimap implements: the sorted multimap type.
package unnamed;

public interface SortedMultimap<K, V> {
}
