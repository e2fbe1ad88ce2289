/*
 * Same adapter again: the Kotlin function runs as a Consumer and its result is discarded.
 */
package md.medici.medici.call

import io.reactivex.functions.Consumer

internal class Function1Consumer3(private val function: (t: Any) -> Any) : Consumer<Any> {

    override fun accept(t: Any) {
        function.invoke(t)
    }
}
