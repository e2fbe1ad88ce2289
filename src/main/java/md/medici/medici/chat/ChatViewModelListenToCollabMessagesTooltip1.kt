/*
 * Acts as an identity filter, so only true values pass through.
 */
package md.medici.medici.chat

import io.reactivex.functions.Predicate

internal object ChatViewModelListenToCollabMessagesTooltip1 : Predicate<Boolean> {
    override fun test(it: Boolean) = it
}
