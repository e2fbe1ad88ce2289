/*
 * Wraps a Kotlin lambda as an RxJava Consumer<Any> that forwards each accepted value.
 */
package md.medici.medici.main.settings.consultSummary

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val function: (Any) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        function(t)
    }
}
