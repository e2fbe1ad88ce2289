/*
 * Builds the API OkHttpClient from a disk Cache and two interceptor arrays via
 * NetModule.providesApiOkHttp. get() resolves the cache first, then both arrays, and the static
 * helper rejects a null client.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetModule_ProvidesApiOkHttpFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  private final Provider<Cache> diskCacheProvider;

  /**
   * This and defaultInterceptorsProvider have the same type, so only the order of constructor and
   * create arguments keeps them apart; a swap compiles but hands the module its lists reversed.
   */
  private final Provider<Interceptor[]> interceptorsProvider;

  private final Provider<Interceptor[]> defaultInterceptorsProvider;

  public NetModule_ProvidesApiOkHttpFactory(NetModule module, Provider<Cache> diskCacheProvider,
      Provider<Interceptor[]> interceptorsProvider,
      Provider<Interceptor[]> defaultInterceptorsProvider) {
    this.module = module;
    this.diskCacheProvider = diskCacheProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.defaultInterceptorsProvider = defaultInterceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here: each call resolves all three providers again and asks the module for
    // a client.
    return providesApiOkHttp(module, diskCacheProvider.get(), interceptorsProvider.get(), defaultInterceptorsProvider.get());
  }

  public static NetModule_ProvidesApiOkHttpFactory create(NetModule module,
      Provider<Cache> diskCacheProvider, Provider<Interceptor[]> interceptorsProvider,
      Provider<Interceptor[]> defaultInterceptorsProvider) {
    return new NetModule_ProvidesApiOkHttpFactory(module, diskCacheProvider, interceptorsProvider, defaultInterceptorsProvider);
  }

  public static OkHttpClient providesApiOkHttp(NetModule instance, Cache diskCache,
      Interceptor[] interceptors, Interceptor[] defaultInterceptors) {
    OkHttpClient client = instance.providesApiOkHttp(diskCache, interceptors, defaultInterceptors);
    // throws if the module returned null
    dagger.internal.Preconditions.checkNotNullFromProvides(client);
    return client;
  }
}
