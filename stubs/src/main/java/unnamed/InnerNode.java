// Stand-in for a library internal that unnamed/TreeIterator walks: a tree node with two children.
package unnamed;

public class InnerNode implements TreeElement {
    public final TreeElement left;
    public final TreeElement right;
    public final int depth;

    public InnerNode(TreeElement left, TreeElement right) {
        this.left = left;
        this.right = right;
        this.depth = 1 + Math.max(depthOf(left), depthOf(right));
    }

    public static int depthOf(TreeElement element) {
        return element instanceof InnerNode ? ((InnerNode) element).depth : 0;
    }

    public int getDepth() {
        return depth;
    }

    public static TreeElement getLeft(InnerNode node) {
        return node.left;
    }

    public static TreeElement getRight(InnerNode node) {
        return node.right;
    }
}
