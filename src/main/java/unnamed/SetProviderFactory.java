/*
 * A Dagger factory that returns SetModule's key set on every get call. Preconditions.checkNotNull
 * fails with a NullPointerException if the module returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Set;

public final class SetProviderFactory implements Factory {
  public final SetModule module;

  public SetProviderFactory(SetModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    Set<Key<Element>> set = module.provideKeySet();
    Preconditions.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
    return (Set) set;
  }

  public static SetProviderFactory create(SetModule module) {
    return new SetProviderFactory(module);
  }
}
