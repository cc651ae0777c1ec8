/*
 * Context observer that runs the stored listener on each start and does nothing on stop or
 * destroy; the owner argument is not kept.
 */
package unnamed;

import android.content.Context;

public final class LifecycleAdapter implements ContextObserver
{
  public final Listener listener;

  public LifecycleAdapter(Owner owner, Listener listener)
  {
    this.listener = listener;
  }

  @Override
  public final void onDestroy(Context context) {}

  @Override
  public final void onStart(Context context)
  {
    listener.run();
  }

  @Override
  public final void onStop(Context context) {}
}
