/*
 * Passes each Boolean through unchanged, so a filter keeps only true values.
 */
package md.medici.medici.chat

import io.reactivex.functions.Predicate

internal object IsTruePredicate : Predicate<Boolean> {
    override fun test(it: Boolean): Boolean = it
}
