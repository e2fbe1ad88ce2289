/*
 * Callable that runs a no-argument function and returns its Unit result.
 */
package md.medici.medici.utils

import java.util.concurrent.Callable

private class FunctionZeroCallable(private val function: () -> Unit) : Callable<Any?> {
    override fun call(): Any? = function.invoke()
}
