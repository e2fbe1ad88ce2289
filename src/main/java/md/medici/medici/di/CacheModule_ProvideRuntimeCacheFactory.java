/*
 * Supplies a KeyValueCache to Dagger by calling CacheModule.provideCacheStore and null-checking
 * the result.
 */
package md.medici.medici.di;

import dagger.internal.Factory;

import md.medici.medici.data.cache.KeyValueCache;

public final class CacheModule_ProvideRuntimeCacheFactory implements Factory<KeyValueCache> {
    private final CacheModule module;

    public CacheModule_ProvideRuntimeCacheFactory(CacheModule cacheModule) {
        this.module = cacheModule;
    }

    public static CacheModule_ProvideRuntimeCacheFactory create(CacheModule cacheModule) {
        return new CacheModule_ProvideRuntimeCacheFactory(cacheModule);
    }

    /**
     * get() uses this static form. The factory stores no cache instance, so whether callers share
     * one store depends entirely on what provideCacheStore returns.
     */
    public static KeyValueCache provideRuntimeCache(CacheModule cacheModule) {
        KeyValueCache provideCacheStore = cacheModule.provideCacheStore();
        dagger.internal.Preconditions.checkNotNullFromProvides(provideCacheStore);
        return provideCacheStore;
    }

    @Override
    public KeyValueCache get() {
        return provideRuntimeCache(this.module);
    }
}
