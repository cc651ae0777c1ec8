/*
 * Dagger factory that builds a new Service on every get, pulling a Context, String and Integer
 * from its three providers at that moment. create only wraps the providers, while newInstance
 * builds directly from plain values. The Integer is unboxed to int when passed, so a provider
 * returning null makes get throw NullPointerException.
 */
package unnamed;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory2 implements Factory<Service> {
  public final Provider<Context> contextProvider;

  public final Provider<String> stringProvider;

  public final Provider<Integer> intProvider;

  public ServiceFactory2(Provider<Context> contextProvider, Provider<String> stringProvider,
      Provider<Integer> intProvider) {
    this.contextProvider = contextProvider;
    this.stringProvider = stringProvider;
    this.intProvider = intProvider;
  }

  @Override
  public Service get() {
    return newInstance(contextProvider.get(), stringProvider.get(), intProvider.get());
  }

  public static ServiceFactory2 create(Provider<Context> contextProvider,
      Provider<String> stringProvider, Provider<Integer> intProvider) {
    return new ServiceFactory2(contextProvider, stringProvider, intProvider);
  }

  public static Service newInstance(Context context, String stringValue, int intValue) {
    return new Service(context, stringValue, intValue);
  }
}
