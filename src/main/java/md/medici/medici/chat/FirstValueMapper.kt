/*
 * Keeps only the first Boolean of a pair and drops the second.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function

object FirstValueMapper : Function<Pair<Boolean, Boolean>, Boolean> {
    override fun apply(it: Pair<Boolean, Boolean>) = it.first
}
