// Stand-in for a library internal that unnamed/SetProvider and SetProviderFactory2 take: a module that provides an empty set.
package unnamed;

import java.util.Collections;
import java.util.Set;

public class pb2 {
    public Set<bd2<mr4>> h() {
        return Collections.emptySet();
    }
}
