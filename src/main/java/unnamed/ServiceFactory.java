/*
 * Injection provider that builds a new ConnectionManager from a context and a task executor on
 * every get(). The static createConnectionManager does the actual construction, so code without
 * providers can build a manager directly. createFactory wraps two providers into a factory.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

/**
 * Creates an instance of {@link ConnectionManager }
 */
public final class ServiceFactory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<TaskExecutor> taskExecutorProvider;

    public ServiceFactory(Provider<Context> contextProvider,
                          Provider<TaskExecutor> taskExecutorProvider) {
        this.contextProvider = contextProvider;
        this.taskExecutorProvider = taskExecutorProvider;
    }

    @Override
    public final Object get() {
        // Reads the context provider before the executor provider; each call creates a fresh
        // manager and nothing is kept between calls.
        return createConnectionManager(contextProvider.get(), taskExecutorProvider.get() );
    }

    public static ConnectionManager createConnectionManager(final Context applicationContext,
                                                            final TaskExecutor taskExecutor) {
        return new ConnectionManager(applicationContext, taskExecutor);
    }

    public static ServiceFactory createFactory(final Provider<Context> applicationContext,
                                               final Provider<TaskExecutor> taskExecutor) {
        return new ServiceFactory(applicationContext, taskExecutor);
    }
}
