/*
 * Walks a tree of nodes. visit reports a node's value together with the path that reached it; a
 * node without a value instead recurses into each child, extending the path by that child's key. A
 * node holding a value is never descended into, and a node with neither a value nor children
 * reports nothing. Children are visited in the map's iteration order.
 */
package unnamed;

import java.util.Map;

/**
 * Tree node holding either a leaf value or child nodes keyed by path segment.
 */
public class PathNode {
    public interface ChildVisitor {
      void visit(PathKey key, PathNode child);
    }
  
    public interface LeafVisitor {
      void visit(PathTrail path, PathValue value);
    }
  
    public void forEachChild(ChildVisitor visitor) {
      if (children != null) {
        for (Map.Entry<PathKey, PathNode> entry : children.entrySet()) {
          visitor.visit(entry.getKey(), entry.getValue());
        }
      }
    }
  
    public void visit(final PathTrail path, final LeafVisitor visitor) {
      if (value != null) {
        visitor.visit(path, value);
      } else {
        forEachChild(new ChildVisitor() {
          @Override
          public void visit(PathKey key, PathNode child) {
            child.visit(path.extend(key), visitor);
          }
        });
      }
    }

    public PathValue value = null;
    public Map<PathKey, PathNode> children = null;
  }
