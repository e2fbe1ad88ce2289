/*
 * Adapts a function to Executor: execute hands each runnable straight to runner.
 */
package md.medici.medici.di

import java.util.concurrent.Executor

class FunctionExecutor(
    private val runner: (run: Runnable) -> Unit
) : Executor {
    override fun execute(runnable: Runnable) {
        runner(runnable)
    }
}
