/*
 * Adapts a Kotlin lambda to RxJava's Consumer by passing each accepted value to it.
 */
package md.medici.medici.chat

import io.reactivex.functions.Consumer

class Function1Consumer(private val invoker: Function1<Any, Unit>) : Consumer<Any> {
  override fun accept(o: Any) = invoker(o)
}
