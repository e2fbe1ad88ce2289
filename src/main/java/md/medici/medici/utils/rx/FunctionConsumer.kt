/*
 * Adapts a Kotlin function to an RxJava Consumer by passing each accepted value straight to the
 * callback.
 */
package md.medici.medici.utils.rx

import io.reactivex.functions.Consumer

class FunctionConsumer constructor(
	private val callback: (Any) -> Unit
) : Consumer<Any> {
	override fun accept(t: Any) {
		callback(t)
	}
}
