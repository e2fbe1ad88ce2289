/*
 * Adapts a Kotlin (Unit) -> Unit function into an RxJava Consumer; private, so used only in this
 * file.
 */
package md.medici.medici.main.inbox

import io.reactivex.functions.Consumer

private class Function1ActionConsumer(private val function: Function1<Unit, Unit>) : Consumer<Unit> {
    override fun accept(t: Unit) = function.invoke(Unit)
}
