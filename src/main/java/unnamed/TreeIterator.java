/*
 * Walks the leaves of a binary tree from left to right, using an explicit stack of inner nodes
 * whose right subtrees are still unvisited. The constructor moves to the leftmost leaf; each next
 * returns the pending leaf, then pops one node, descends to the leftmost leaf of its right subtree
 * and skips leaves there that report isEmpty. When the stack runs out the pending leaf becomes
 * null and hasNext turns false.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TreeIterator
implements Iterator
{
    public final ArrayDeque<InnerNode> stack;
    public Leaf nextLeaf;

    public TreeIterator(TreeElement treeElement)
    {
        if ((treeElement instanceof InnerNode)) {
            InnerNode innerNode = (InnerNode)treeElement;
            stack = new ArrayDeque<>(innerNode.getDepth());
            stack.push(innerNode);
            nextLeaf = descendLeft(InnerNode.getLeft(innerNode));
            return;
        }
        // A lone leaf root needs no stack and is returned once, empty or not; a null root gives an
        // empty iteration.
        stack = null;
        nextLeaf = ((Leaf)treeElement);
    }

    // Pushes every inner node on the way down to the leftmost leaf.
    public final Leaf descendLeft(TreeElement treeElement)
    {
        while ((treeElement instanceof InnerNode)) {
            InnerNode innerNode = (InnerNode)treeElement;
            stack.push(innerNode);
            treeElement = InnerNode.getLeft(innerNode);
        }
        return (Leaf)treeElement;
    }

    @Override
    public final boolean hasNext()
    {
        return nextLeaf != null;
    }

    @Override
    public final Object next()
    {
        Leaf result = nextLeaf;
        if (result != null) {
            if (stack != null) {
                while (!stack.isEmpty())
                {
                    InnerNode node = stack.pop();
                    Leaf leaf = descendLeft(InnerNode.getRight(node));
                    if (!leaf.isEmpty()) {
                        nextLeaf = leaf;
                        return result;
                    }
                }
            }
            nextLeaf = null;
            return result;
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove()
    {
        throw new UnsupportedOperationException();
    }
}
