/*
 * Injection provider that builds a new ContextManager on every get(), fetching the executor before
 * the context and passing both to the constructor. The static create method only wraps two
 * providers in a new factory.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

public final class ManagerFactory implements Provider {
  public final Provider<TaskExecutor> executorProvider;
  public final Provider<Context> contextProvider;

  public ManagerFactory(
      Provider<TaskExecutor> executorProvider,
      Provider<Context> contextProvider) {
    this.executorProvider = executorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final Object get() {
    TaskExecutor executor = executorProvider.get();
    Context context = contextProvider.get();
    return new ContextManager(executor, context);
  }

  public static ManagerFactory create(
      Provider<TaskExecutor> executorProvider,
      Provider<Context> contextProvider) {
    return new ManagerFactory(executorProvider, contextProvider);
  }
}
