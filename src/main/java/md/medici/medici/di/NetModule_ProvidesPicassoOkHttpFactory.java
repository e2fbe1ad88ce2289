/*
 * Supplies the OkHttpClient for Picasso from a disk Cache and two Interceptor arrays, through
 * NetModule.providesPicassoOkHttp. get() resolves the cache, then the interceptors, then the
 * default interceptors. The static method rejects a null client.
 */
package md.medici.medici.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetModule_ProvidesPicassoOkHttpFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<Cache> diskCacheProvider;

  /**
   * This field has the same type as defaultInterceptorsProvider, so only argument position keeps
   * the two apart. A swapped pair in a call to create would still compile.
   */
  private final Provider<Interceptor[]> interceptorsProvider;

  private final Provider<Interceptor[]> defaultInterceptorsProvider;

  public NetModule_ProvidesPicassoOkHttpFactory(NetModule module, Provider<Cache> diskCacheProvider,
      Provider<Interceptor[]> interceptorsProvider,
      Provider<Interceptor[]> defaultInterceptorsProvider) {
    this.module = module;
    this.diskCacheProvider = diskCacheProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.defaultInterceptorsProvider = defaultInterceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // As in the chat client factory, the arrays are passed as interceptors then defaults, matching
    // the module method's parameter order.
    return providesPicassoOkHttp(module, diskCacheProvider.get(), interceptorsProvider.get(), defaultInterceptorsProvider.get());
  }

  public static NetModule_ProvidesPicassoOkHttpFactory create(NetModule module,
      Provider<Cache> diskCacheProvider, Provider<Interceptor[]> interceptorsProvider,
      Provider<Interceptor[]> defaultInterceptorsProvider) {
    return new NetModule_ProvidesPicassoOkHttpFactory(module, diskCacheProvider, interceptorsProvider, defaultInterceptorsProvider);
  }

  public static OkHttpClient providesPicassoOkHttp(NetModule instance, Cache diskCache,
      Interceptor[] interceptors, Interceptor[] defaultInterceptors) {
    OkHttpClient client = instance.providesPicassoOkHttp(diskCache, interceptors, defaultInterceptors);
    Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
