/*
 * Dagger factory: get() hands the held module to the static provideSet, and create() builds the
 * factory. The null check enforces Dagger's rule that a non-@Nullable @Provides method never
 * yields null, and the empty set passes it.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.Set;

public final class SetProvider implements Factory {
  public final pb2 module;

  public SetProvider(pb2 module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return provideSet(module);
  }

  public static SetProvider create(pb2 module) {
    return new SetProvider(module);
  }

  // The module is not consulted; the provided set is always empty.
  public static Set<bd2<l82>> provideSet(pb2 instance) {
    Set<bd2<l82>> set = Collections.emptySet();
    Preconditions.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
    return set;
  }
}
