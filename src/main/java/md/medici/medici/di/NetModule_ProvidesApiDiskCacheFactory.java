/*
 * Creates the OkHttp disk Cache for API traffic from an Android Context via
 * NetModule.providesApiDiskCache, resolving the Context on each get() and refusing a null Cache.
 */
package md.medici.medici.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetModule_ProvidesApiDiskCacheFactory implements Factory<Cache> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvidesApiDiskCacheFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    return providesApiDiskCache(module, contextProvider.get());
  }

  public static NetModule_ProvidesApiDiskCacheFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvidesApiDiskCacheFactory(module, contextProvider);
  }

  /**
   * A null result is treated as a wiring error rather than as no cache, so the module must return
   * a Cache or this call throws.
   */
  public static Cache providesApiDiskCache(NetModule instance, Context context) {
    Cache cache = instance.providesApiDiskCache(context);
    // throws if the module returned null
    dagger.internal.Preconditions.checkNotNullFromProvides(cache);
    return cache;
  }
}
