/*
 * Adapts a Kotlin function into an RxJava Function that returns whatever the function returns.
 */
package md.medici.medici.utils

import io.reactivex.functions.Function

private class FunctionOneApplier(private val function: (Any) -> Any?) : Function<Any, Any?> {
    override fun apply(t: Any): Any? = function.invoke(t)
}
