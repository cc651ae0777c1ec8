// Stand-in for a library internal that unnamed/SetProviderFactory asks for its set: provides none.
package unnamed;

import java.util.Collections;
import java.util.Set;

public class SetModule {
    public Set<Key<Element>> provideKeySet() {
        return Collections.emptySet();
    }
}
