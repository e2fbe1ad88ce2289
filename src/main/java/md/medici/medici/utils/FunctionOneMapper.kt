/*
 * Wraps a Kotlin function as an RxJava Function whose apply simply calls the function.
 */
package md.medici.medici.utils

import io.reactivex.functions.Function

private class FunctionOneMapper(private val function: (Any) -> Any?) : Function<Any, Any?> {
    override fun apply(t: Any): Any? = function.invoke(t)
}
