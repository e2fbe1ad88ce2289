/*
 * Rx helpers that store each emitted item in a KeyValueCache and read it back, so a cached value
 * can be served before falling back to a source Observable.
 */
package md.medici.medici.data.cache

import io.reactivex.Observable
import kotlin.reflect.typeOf

inline fun <reified T : Any> Observable<T>.cache(cache: KeyValueCache, key: CacheKey? = null): Observable<T> {
    return this.map {
        cache.put(it, key.key<T>())
        it
    }
}

inline fun <reified T : Any> KeyValueCache.cached(key: CacheKey? = null): Observable<T> {
    val value: T? = get<T>(key.key<T>())
    return if (value != null) Observable.just(value) else Observable.empty()
}

inline fun <reified T : Any> KeyValueCache.switchIfEmpty(observable: Observable<T>, key: CacheKey? = null): Observable<T> {
    return cached<T>(key).switchIfEmpty(observable)
}

/**
 * Uses the key's own value, or falls back to a key derived from the reified type.
 */
@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> CacheKey?.key(): String {
    // Without a CacheKey, all values of the same type T share one entry.
    return this?.key ?: typeOf<T>().toString()
}
