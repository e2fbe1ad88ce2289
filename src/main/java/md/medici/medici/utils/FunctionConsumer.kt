/*
 * Adapts a one-argument lambda to an RxJava Consumer and discards its result.
 */
package md.medici.medici.utils

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val function: (Any) -> Any) : Consumer<Any> {

    override fun accept(t: Any) {
        function(t)
    }
}
