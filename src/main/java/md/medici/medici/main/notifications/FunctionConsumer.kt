/*
 * Wraps a Kotlin lambda as an RxJava Consumer that forwards each value.
 */
package md.medici.medici.main.notifications

import io.reactivex.functions.Consumer

class FunctionConsumer<T> (private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function.invoke(t)
    }
}
