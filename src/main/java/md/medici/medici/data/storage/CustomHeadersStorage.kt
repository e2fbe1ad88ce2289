/*
 * Holds a concurrent map of string pairs that any thread can add to, remove from and iterate over.
 */
package md.medici.medici.data.storage

import java.util.concurrent.ConcurrentHashMap

class CustomHeadersStorage {

    private val headers = ConcurrentHashMap<String, String>()

    /**
     * Iteration is weakly consistent: puts or removes made during it may or may not be seen.
     */
    fun forEach(action: (Map.Entry<String, String>) -> Unit) {
        headers.entries.forEach(action)
    }

    fun put(key: String, value: String) {
        headers[key] = value
    }

    fun remove(key: String) {
        headers.remove(key)
    }

}
