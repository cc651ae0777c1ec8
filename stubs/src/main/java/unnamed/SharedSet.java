// Stand-in for a library internal that unnamed/SortedListMultimap reads: a shared default set.
package unnamed;

public class SharedSet<E> {
    public static final SharedSet<Object> DEFAULT = new SharedSet<>();
}
