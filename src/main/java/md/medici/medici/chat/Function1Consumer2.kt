/*
 * Adapts a Kotlin function returning Unit to an RxJava Consumer.
 */
package md.medici.medici.chat

import io.reactivex.functions.Consumer

internal class Function1Consumer2<T>(private val function: Function1<T, Unit>) : Consumer<T> {
	override fun accept(t: T) = function(t)
}
