/*
 * File-private adapter that exposes a Kotlin lambda as an RxJava mapping Function.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function

private class Function1Mapper(private val invoker: Function1<Any, Any>) : Function<Any, Any> {
  override fun apply(o: Any) = invoker(o)
}
