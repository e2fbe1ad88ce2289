/*
 * Adapts a Kotlin one-argument function to an RxJava Function, for operators such as map.
 */
package md.medici.medici.chat

import io.reactivex.annotations.NonNull
import io.reactivex.functions.Function

internal class Function1Mapper2<T, R>(private val mapper: Function1<T, R>) : Function<T, R> {
	override fun apply(@NonNull t: T): R = mapper(t)
}
