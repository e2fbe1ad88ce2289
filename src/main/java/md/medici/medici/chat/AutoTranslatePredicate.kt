/*
 * Lets only true values through an RxJava filter by returning each value unchanged.
 */
package md.medici.medici.chat

import io.reactivex.functions.Predicate

internal object AutoTranslatePredicate : Predicate<Boolean> {
    override fun test(it: Boolean) = it
}
