/*
 * Adapts a Kotlin function into an Rx Consumer, discarding the function's result.
 */
package md.medici.medici.main.stateSearch

import io.reactivex.functions.Consumer

internal class Function1Consumer(
    private val function: (Any) -> Any
) : Consumer<Any> {
    override fun accept(o: Any) = function(o).let {}
}
