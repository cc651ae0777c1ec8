// Stand-in for a library internal that unnamed/SchemaBundleProvider returns: a future.
package unnamed;

import java.util.concurrent.Future;

public interface vt3<T> extends Future<T> {
}
