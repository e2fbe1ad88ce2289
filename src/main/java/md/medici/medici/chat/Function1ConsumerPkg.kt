/*
 * File-private adapter that passes each RxJava Consumer value to a Kotlin lambda.
 */
package md.medici.medici.chat

import io.reactivex.functions.Consumer

private class Function1ConsumerPkg(private val invoker: Function1<Any, Unit>) : Consumer<Any> {
  override fun accept(o: Any) = invoker(o)
}
