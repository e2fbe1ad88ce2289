/*
 * Wraps a Kotlin function as an RxJava Consumer, passing each value through unchanged.
 */
package md.medici.medici.main.addDoctors

import io.reactivex.functions.Consumer

internal class FunctionConsumerWrapper(private val function: (Any) -> Unit) : Consumer<Any> {

    override fun accept(t: Any) = function(t)
}
