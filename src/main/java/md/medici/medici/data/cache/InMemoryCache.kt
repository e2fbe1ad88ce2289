/*
 * Holds cached values in a plain mutable map keyed by string, returning null for absent keys and
 * casting hits to the requested type.
 */
package md.medici.medici.data.cache

class InMemoryCache : KeyValueCache {

    private val entries = mutableMapOf<String, Any>()

    override fun <T : Any> get(key: String): T? = if (entries.containsKey(key)) {
        entries[key] as T
    } else {
        null
    }

    override fun <T : Any> put(value: T, forKey: String) {
        this.entries[forKey] = value
    }

    override fun clear() = entries.clear()

}
