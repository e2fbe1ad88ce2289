/*
 * Adapts a no-argument Kotlin lambda to Callable and returns the lambda's result.
 */
package md.medici.medici.utils

import java.util.concurrent.Callable

internal class FunctionCallable(private val function: () -> Any) : Callable<Any> {

    override fun call(): Any {
        return function()
    }
}
