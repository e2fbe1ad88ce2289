/*
 * Adapts a one-argument Kotlin lambda to an RxJava Consumer, ignoring whatever the lambda returns.
 */
package md.medici.medici.utils.extensions

import io.reactivex.functions.Consumer

internal class Function1EventConsumer(private val function: (Any) -> Any) : Consumer<Any> {

    override fun accept(t: Any) {
        function(t)
    }
}
