package md.medici.medici.data.linking

import java.util.concurrent.atomic.AtomicBoolean

class LinkedContent(
    val type: LinkedContentType,
    vararg val params: String
) {
    // Holds true until the content has been consumed
    private val used = AtomicBoolean(true)

    val isUsed: Boolean get() = !used.get()

    fun runIfUnused(action: () -> Unit): Boolean {
        // getAndSet makes the check and the flip one atomic step, so the action runs at most once
        // across threads.
        val unused = used.getAndSet(false)
        if (unused) action()
        return unused
    }

    override fun toString(): String {
        return "(type=$type, params=${params.contentToString()}, isUsed=$isUsed)"
    }
}
