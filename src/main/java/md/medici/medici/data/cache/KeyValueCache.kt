/*
 * Contract for string-keyed caches that store non-null values of any type.
 */
package md.medici.medici.data.cache

interface KeyValueCache {
    operator fun <T : Any> get(key: String): T?
    fun <T : Any> put(value: T, forKey: String)
    fun clear()
}
