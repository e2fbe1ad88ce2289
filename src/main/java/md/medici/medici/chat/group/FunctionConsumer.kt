/*
 * Adapts a Kotlin function to an RxJava Consumer and discards the function's result.
 */
package md.medici.medici.chat.group

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val function: (Any?) -> Any?) : Consumer<Any> {
    override fun accept(t: Any?) {
        function.invoke(t)
    }

}
