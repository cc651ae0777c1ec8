/*
 * Dagger factory that returns module.h()'s set on each get() call and fails through
 * Preconditions.checkNotNull if that set is null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Set;

public final class SetProviderFactory2 implements Factory {
    public final pb2 module;

    public SetProviderFactory2(pb2 module) {
        this.module = module;
    }

    public static SetProviderFactory2 create(pb2 module) {
        return new SetProviderFactory2(module);
    }

    @Override
    public final Object get() {
        Set<bd2<mr4>> set = module.h();
        Preconditions.checkNotNull(set, "Cannot return null from a non-@Nullable @Provides method");
        // The typed set is returned as a raw Set because get() is declared to return Object.
        return (Set) set;
    }
}
