// Stand-in for a library internal that unnamed/PathNode keys its children with: one path segment.
package unnamed;

public class PathKey {
    public final String name;

    public PathKey(String name) {
        this.name = name;
    }
}
