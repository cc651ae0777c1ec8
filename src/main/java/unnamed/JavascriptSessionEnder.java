/*
 * Logs a message, then releases the consumed object, which must implement Lifecycle and Releasable
 * or the casts throw.
 */
package unnamed;

import java.util.function.Consumer;

public final class JavascriptSessionEnder implements Consumer {

  public JavascriptSessionEnder(Session session) {
  }

  @Override
  public final void accept(Object param) {
    Logger.log("Ending javascript session.");
    ((Releasable)((Lifecycle)param)).release();
  }
}
