/*
 * Wraps a one-argument Kotlin function as an RxJava Function and returns its result unchanged.
 */
package md.medici.medici.call

import io.reactivex.functions.Function

internal class Function1Mapper(private val function: (t: Any) -> Any) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        return function.invoke(t)
    }
}
