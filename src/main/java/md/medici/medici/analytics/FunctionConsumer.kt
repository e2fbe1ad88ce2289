/*
 * Adapts a Kotlin function to an RxJava Consumer by invoking it on every accept.
 */
package md.medici.medici.analytics

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T>(
    private val function: (T) -> Unit
) : Consumer<T> {

    override fun accept(t: T) {
        function(t)
    }
}
