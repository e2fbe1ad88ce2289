/*
 * Rx filter that passes a Boolean only when it is true.
 */
package md.medici.medici.chat

import io.reactivex.functions.Predicate

object IsTrue : Predicate<Boolean> {
    override fun test(t: Boolean) = t
}
