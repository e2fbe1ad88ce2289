/*
 * Thread-safe record of token strings already seen, backed by a concurrent set.
 */
package md.medici.medici.data.dto

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class UsedTokens {

    private val tokens: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap())

    /**
     * Returns false if the token was already recorded.
     */
    fun add(token: String): Boolean {
        return tokens.add(token)
    }

    fun clear() {
        tokens.clear()
    }

    fun contains(token: String): Boolean {
        return tokens.contains(token)
    }
}
