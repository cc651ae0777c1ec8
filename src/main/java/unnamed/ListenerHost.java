/*
 * Registers listeners and creates looper-bound listener sessions from settings, for callbacks of
 * type T.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Looper;

@TargetApi(16)
public interface ListenerHost<T extends Callback> {

  void register(Listener<T> listener);

  Listener<T> createSession(Looper looper, Settings2 settings);
}
