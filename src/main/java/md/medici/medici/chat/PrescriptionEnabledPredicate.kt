/*
 * Lets a Boolean through only when it is true, so false values are filtered out.
 */
package md.medici.medici.chat

import io.reactivex.functions.Predicate

object PrescriptionEnabledPredicate : Predicate<Boolean> {
    override fun test(it: Boolean) = it
}
