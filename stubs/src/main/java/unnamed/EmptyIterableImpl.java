// Stand-in for a library internal that unnamed/EmptyIterables shares: an iterable with no elements.
package unnamed;

public class EmptyIterableImpl extends EmptyIterable {
}
