/*
 * Inverts each Boolean, for use as a map step in a stream.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function

internal object NegateBoolean : Function<Boolean, Boolean> {
    override fun apply(it: Boolean): Boolean = !it
}
