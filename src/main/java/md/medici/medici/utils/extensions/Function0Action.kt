/*
 * Adapts a no-argument Kotlin lambda to an RxJava Action, discarding its result.
 */
package md.medici.medici.utils.extensions

import io.reactivex.functions.Action

internal class Function0Action(private val block: () -> Any) : Action {

    override fun run() {
        block()
    }
}
