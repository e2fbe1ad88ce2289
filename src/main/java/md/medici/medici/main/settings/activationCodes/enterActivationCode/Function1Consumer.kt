/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, discarding its return value.
 */
package md.medici.medici.main.settings.activationCodes.enterActivationCode

import io.reactivex.functions.Consumer

class Function1Consumer(private val function: Function1<Any?, *>) : Consumer<Any?>
{
	override fun accept(p0: Any?) {
		function.invoke(p0)
	}
}
