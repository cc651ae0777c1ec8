// Stand-in for a library internal that unnamed/SchemaBundleProvider calls: makes an already completed future.
package unnamed;

import java.util.concurrent.TimeUnit;

public class it3 {
    public static <T> vt3<T> g(final T value) {
        return new vt3<T>() {
            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public T get() {
                return value;
            }

            @Override
            public T get(long timeout, TimeUnit unit) {
                return value;
            }
        };
    }
}
