/*
 * Adapts a no-argument Kotlin lambda to a Callable that returns its result.
 */
package md.medici.medici.utils.extensions

import java.util.concurrent.Callable

internal class Function0Callable(private val block: () -> Any) : Callable<Any> {

    override fun call(): Any = block()
}
