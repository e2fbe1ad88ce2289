/*
 * Adapts a Kotlin function on Any into an RxJava Consumer that forwards each item to it.
 */
package md.medici.medici.utils

import io.reactivex.functions.Consumer

private class FunctionConsumer2(private val function: (Any) -> Unit) : Consumer<Any> {
    override fun accept(t: Any): Unit = function.invoke(t)
}
