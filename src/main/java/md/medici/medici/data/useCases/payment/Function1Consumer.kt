/*
 * Adapts a Kotlin (T) -> Unit function to RxJava's Consumer by calling it with each accepted
 * value.
 */
package md.medici.medici.data.useCases.payment

import io.reactivex.functions.Consumer

internal class Function1Consumer<T>(private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) = function(t)
}
