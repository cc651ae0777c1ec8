// Stand-in for a library internal that unnamed/PathNode holds at a leaf.
package unnamed;

public class PathValue {
}
