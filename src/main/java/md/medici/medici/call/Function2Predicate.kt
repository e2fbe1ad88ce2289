/*
 * Wraps a two-argument Kotlin function that returns Boolean as an RxJava BiPredicate, so it can be
 * passed wherever RxJava expects one.
 */
package md.medici.medici.call

import io.reactivex.functions.BiPredicate

internal class Function2Predicate(private val function: (t1: Any, t2: Any) -> Boolean) : BiPredicate<Any, Any> {

    override fun test(t1: Any, t2: Any): Boolean {
        return function.invoke(t1, t2)
    }
}
