/*
 * Binds KeyValueCache to a single InMemoryCache, so every injection site in the scoped component
 * shares the same entries.
 */
package md.medici.medici.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import md.medici.medici.data.cache.InMemoryCache
import md.medici.medici.data.cache.KeyValueCache

@Module
class CacheModule {

    @Provides
    @Singleton
    fun provideCacheStore(): KeyValueCache {
        return InMemoryCache()
    }
}
