package unnamed;

import android.content.Context;

public final class ManagerFactory implements Provider {
  public final InjectionProvider<TaskExecutor> executorProvider;
  public final InjectionProvider<Context> contextProvider;

  public ManagerFactory(
      InjectionProvider<TaskExecutor> executorProvider,
      InjectionProvider<Context> contextProvider) {
    this.executorProvider = executorProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call reads both providers again and builds a new ContextManager, so no instance is cached
   * here.
   */
  @Override
  public final Object get() {
    TaskExecutor executor = executorProvider.get();
    Context context = contextProvider.get();
    return new ContextManager(executor, context);
  }

  /**
   * This static creator matches the constructor, taking the same two providers in the same order.
   */
  public static ManagerFactory create(
      InjectionProvider<TaskExecutor> executorProvider,
      InjectionProvider<Context> contextProvider) {
    return new ManagerFactory(executorProvider, contextProvider);
  }
}
