/*
 * Supplies an okhttp3 Cache of the type NetModule_ProvidesPicassoOkHttpFactory takes as its disk
 * cache. NetModule.providesPicassoDiskCache builds it from an Android Context. get() resolves the
 * context on each call, and the static method rejects a null cache.
 */
package md.medici.medici.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetModule_ProvidesPicassoDiskCacheFactory implements Factory<Cache> {
  private final NetModule module;

  private final Provider<Context> contextProvider;

  public NetModule_ProvidesPicassoDiskCacheFactory(NetModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Cache get() {
    // Every get() calls the module again, so this class does not by itself keep a single Cache.
    return providesPicassoDiskCache(module, contextProvider.get());
  }

  public static NetModule_ProvidesPicassoDiskCacheFactory create(NetModule module,
      Provider<Context> contextProvider) {
    return new NetModule_ProvidesPicassoDiskCacheFactory(module, contextProvider);
  }

  public static Cache providesPicassoDiskCache(NetModule instance, Context context) {
    Cache cache = instance.providesPicassoDiskCache(context);
    Preconditions.checkNotNullFromProvides(cache);
    return cache;
  }
}
