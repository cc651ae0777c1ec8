// Stand-in for a library internal that unnamed/TreeIterator walks: a node of a binary tree.
package unnamed;

public interface TreeElement {
}
