/*
 * Supplies the chat OkHttpClient: each get() resolves two Interceptor arrays and passes them to
 * NetModule.providesChatOkHttp, and a null result is rejected.
 */
package md.medici.medici.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetModule_ProvidesChatOkHttpFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  /**
   * This field has the same type as defaultInterceptorsProvider, so the compiler cannot catch the
   * two being swapped. The constructor and create keep interceptors first and default interceptors
   * second, which is the order the module method receives them in.
   */
  private final Provider<Interceptor[]> interceptorsProvider;

  private final Provider<Interceptor[]> defaultInterceptorsProvider;

  public NetModule_ProvidesChatOkHttpFactory(NetModule module,
      Provider<Interceptor[]> interceptorsProvider,
      Provider<Interceptor[]> defaultInterceptorsProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
    this.defaultInterceptorsProvider = defaultInterceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every call resolves both arrays again, interceptors before defaults, and calls the module
    // again. Nothing is cached in this class.
    return providesChatOkHttp(module, interceptorsProvider.get(), defaultInterceptorsProvider.get());
  }

  public static NetModule_ProvidesChatOkHttpFactory create(NetModule module,
      Provider<Interceptor[]> interceptorsProvider,
      Provider<Interceptor[]> defaultInterceptorsProvider) {
    return new NetModule_ProvidesChatOkHttpFactory(module, interceptorsProvider, defaultInterceptorsProvider);
  }

  public static OkHttpClient providesChatOkHttp(NetModule instance, Interceptor[] interceptors,
      Interceptor[] defaultInterceptors) {
    OkHttpClient client = instance.providesChatOkHttp(interceptors, defaultInterceptors);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
