/*
 * Builds an OkHttpClient by passing two Interceptor arrays to NetModule.providesWebSocketOkHttp.
 * Both providers have the same type, so the compiler cannot catch them being swapped. Their
 * position in the constructor, in create and in the module call decides which array is which.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetModule_ProvidesWebSocketOkHttpFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<Interceptor[]> interceptorsProvider;

  private final Provider<Interceptor[]> defaultInterceptorsProvider;

  public NetModule_ProvidesWebSocketOkHttpFactory(NetModule module,
      Provider<Interceptor[]> interceptorsProvider,
      Provider<Interceptor[]> defaultInterceptorsProvider) {
    this.module = module;
    this.interceptorsProvider = interceptorsProvider;
    this.defaultInterceptorsProvider = defaultInterceptorsProvider;
  }

  public static NetModule_ProvidesWebSocketOkHttpFactory create(NetModule module,
      Provider<Interceptor[]> interceptorsProvider,
      Provider<Interceptor[]> defaultInterceptorsProvider) {
    return new NetModule_ProvidesWebSocketOkHttpFactory(module, interceptorsProvider, defaultInterceptorsProvider);
  }

  /**
   * A null client from the module makes this throw NullPointerException rather than return.
   */
  public static OkHttpClient providesWebSocketOkHttp(NetModule instance,
      Interceptor[] interceptors, Interceptor[] defaultInterceptors) {
    OkHttpClient client = instance.providesWebSocketOkHttp(interceptors, defaultInterceptors);
    dagger.internal.Preconditions.checkNotNullFromProvides(client);
    return client;
  }

  @Override
  public OkHttpClient get() {
    // interceptorsProvider is resolved before defaultInterceptorsProvider, and the two arrays
    // reach the module in that same order.
    return providesWebSocketOkHttp(module, interceptorsProvider.get(), defaultInterceptorsProvider.get())
    ;
  }
}
