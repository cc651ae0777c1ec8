// Stand-in for a library internal that unnamed/PathNode extends while visiting: the keys from the root.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class PathTrail {
    public final List<PathKey> keys;

    public PathTrail(List<PathKey> keys) {
        this.keys = keys;
    }

    public PathTrail extend(PathKey key) {
        List<PathKey> next = new ArrayList<>(keys);
        next.add(key);
        return new PathTrail(next);
    }
}
