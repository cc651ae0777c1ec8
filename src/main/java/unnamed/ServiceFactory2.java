package unnamed;

import android.content.Context;

/**
 * Each get asks all three providers again and builds a new Service; nothing is cached.
 */
public final class ServiceFactory2 implements ta0<Service> {
  public final rd7<Context> contextProvider;

  public final rd7<String> stringProvider;

  public final rd7<Integer> intProvider;

  public ServiceFactory2(rd7<Context> contextProvider, rd7<String> stringProvider,
      rd7<Integer> intProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.intProvider = intProvider;
  }

  @Override
  public Service get() {
    // The Integer from intProvider is unboxed here, so a null throws NullPointerException.
    return newInstance(contextProvider.get(), stringProvider.get(), intProvider.get());
  }

  public static ServiceFactory2 create(rd7<Context> contextProvider,
      rd7<String> stringProvider, rd7<Integer> intProvider) {
    return new ServiceFactory2(contextProvider, stringProvider, intProvider);
  }

  public static Service newInstance(Context context, String stringValue, int intValue) {
    return new Service(context, stringValue, intValue);
  }
}
