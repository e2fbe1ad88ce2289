/*
 * Wraps any one-argument Kotlin function as an RxJava Consumer, passing each value straight
 * through; private to this file.
 */
package md.medici.medici.main.inbox

import io.reactivex.functions.Consumer

private class Function1Consumer<T>(private val function: Function1<T, Unit>) : Consumer<T> {
    override fun accept(t: T) {
        function.invoke(t)
    }
}
