/*
 * The same adapter as Function1Consumer, but visible only within this Kotlin module.
 */
package md.medici.medici.main.settings.activationCodes.enterActivationCode

import io.reactivex.functions.Consumer

internal class LocalFunction1Consumer(private val function: Function1<Any?, *>) : Consumer<Any?>
{
	override fun accept(p0: Any?) {
		function.invoke(p0)
	}
}
