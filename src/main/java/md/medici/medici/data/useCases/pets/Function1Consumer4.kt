/*
 * Turns a Kotlin one-argument function into an RxJava Consumer that calls it on each value and
 * ignores what it returns.
 */
package md.medici.medici.data.useCases.pets

import io.reactivex.functions.Consumer

internal class Function1Consumer4(function: Function1<Any?, Any?>) : Consumer<Any?> {
        private val function: Function1<Any?, Any?> = function

        override fun accept(p0: Any?) {
            function.invoke(p0)
        }
    }
