/*
 * Wraps a one-argument Kotlin function as an RxJava Consumer and ignores its result.
 */
package md.medici.medici.call

import io.reactivex.functions.Consumer

internal class Function1Consumer(private val function: (t: Any) -> Any) : Consumer<Any> {

    override fun accept(t: Any) {
        function.invoke(t)
    }
}
