package unnamed;

import android.os.Binder;

public final class IdentityRetry
{
  // Runs the action; if it is denied, runs it again with the caller's identity cleared.
  public static <V> V getWithIdentityFallback(IdentityAction<V> action)
  {
    try
    {
      Object result = action.invoke();
      return (V)result;
    }
    catch (SecurityException e)
    {
      long token = Binder.clearCallingIdentity();
      try
      {
        return action.invoke();
      }
      finally
      {
        Binder.restoreCallingIdentity(token);
      }
    }
  }
}
