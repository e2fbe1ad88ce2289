/*
 * Wraps a Kotlin lambda as an RxJava Function whose apply returns the lambda's result.
 */
package md.medici.medici.main.notifications

import io.reactivex.functions.Function

class FunctionMapper<IN : Any, OUT>(private val function: (IN) -> OUT) : Function<IN, OUT> {
    override fun apply(t: IN): OUT = function.invoke(t)
}
