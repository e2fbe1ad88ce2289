/*
 * Wraps a matched link type and its wildcard values so that at most one consumer acts on it; an
 * atomic flag records the first claim.
 */
package md.medici.medici.data.linking

import java.util.concurrent.atomic.AtomicBoolean

class LinkedContent(
    val type: LinkedContentType,
    vararg val params: String
) {
    // Holds true until the content has been consumed
    private val unconsumed = AtomicBoolean(true)

    val isUsed: Boolean get() = !unconsumed.get()

    fun runIfUnused(action: () -> Unit): Boolean {
        // getAndSet checks and claims in one step, so of two concurrent callers only one sees true
        // and runs the action.
        val unused = unconsumed.getAndSet(false)
        if (unused) action()
        return unused
    }

    override fun toString(): String {
        return "(type=$type, params=${params.contentToString()}, isUsed=$isUsed)"
    }
}
