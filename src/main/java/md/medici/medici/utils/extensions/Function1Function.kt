/*
 * Adapts a one-argument Kotlin lambda to an RxJava Function returning its result.
 */
package md.medici.medici.utils.extensions

import io.reactivex.functions.Function

internal class Function1Function(private val function: (Any) -> Any) : Function<Any, Any> {

    override fun apply(t: Any): Any = function(t)
}
