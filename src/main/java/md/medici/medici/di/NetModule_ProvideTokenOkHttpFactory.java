/*
 * Builds the OkHttpClient for the token binding by passing two interceptor arrays to
 * NetModule.provideTokenOkHttp, resolving both from their providers each time get() runs and
 * rejecting a null client.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetModule_ProvideTokenOkHttpFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  /**
   * Both providers share the type Provider<Interceptor[]>, so only the order of constructor and
   * create arguments tells them apart; swapping them still compiles but hands the module its lists
   * reversed.
   */
  private final Provider<Interceptor[]> interceptorsProvider;

  private final Provider<Interceptor[]> defaultInterceptorsProvider;

  public NetModule_ProvideTokenOkHttpFactory(NetModule module,
      Provider<Interceptor[]> interceptorsProvider,
      Provider<Interceptor[]> defaultInterceptorsProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
    this.defaultInterceptorsProvider = defaultInterceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // No client is kept between calls, so each get() resolves both arrays again and asks the
    // module for a client.
    return provideTokenOkHttp(module, interceptorsProvider.get(), defaultInterceptorsProvider.get());
  }

  public static NetModule_ProvideTokenOkHttpFactory create(NetModule module,
      Provider<Interceptor[]> interceptorsProvider,
      Provider<Interceptor[]> defaultInterceptorsProvider) {
    return new NetModule_ProvideTokenOkHttpFactory(module, interceptorsProvider, defaultInterceptorsProvider);
  }

  public static OkHttpClient provideTokenOkHttp(NetModule instance,
      Interceptor[] interceptors, Interceptor[] defaultInterceptors) {
    OkHttpClient client = instance.provideTokenOkHttp(interceptors, defaultInterceptors);
    // throws if the module returned null
    dagger.internal.Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
