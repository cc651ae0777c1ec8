// Stand-in for a library internal that unnamed/EmptyIterables shares: an iterator with no elements.
package unnamed;

public class EmptyIteratorImpl extends EmptyIterator {
}
