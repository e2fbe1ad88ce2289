/*
 * Acts as an identity filter that lets only true values through.
 */
package md.medici.medici.chat

import io.reactivex.functions.Predicate

internal object ChatViewModelListenToCollabParticipantsTooltip1 : Predicate<Boolean> {
    override fun test(it: Boolean) = it
}
