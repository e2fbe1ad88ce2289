/*
 * Produces an ApiConfig for Dagger from an Android Context provider; get() reads the context on
 * each call and newInstance passes it to the ApiConfig constructor.
 */
package md.medici.medici.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnvironmentSelector_Factory implements Factory<ApiConfig> {
  private final Provider<Context> contextProvider;

  public EnvironmentSelector_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiConfig get() {
    return newInstance(contextProvider.get());
  }

  public static EnvironmentSelector_Factory create(Provider<Context> contextProvider) {
    return new EnvironmentSelector_Factory(contextProvider);
  }

  /**
   * Can be called directly to build an ApiConfig from a context without a provider.
   */
  public static ApiConfig newInstance(Context context) {
    return new ApiConfig(context);
  }
}
