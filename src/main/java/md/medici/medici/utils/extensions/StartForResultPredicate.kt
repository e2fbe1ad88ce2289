package md.medici.medici.utils.extensions

import h.d.a.a
import io.reactivex.functions.Predicate

object StartForResultPredicate : Predicate<a> {
    override fun test(value: a) = value.a()?.let { throw NullPointerException() } ?: false
}
