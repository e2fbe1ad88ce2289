/*
 * Adapts a Kotlin function to an RxJava Consumer, ignoring whatever the function returns.
 */
package md.medici.medici.main.settings.chatTranslation

import io.reactivex.functions.Consumer

internal class FunctionConsumer<T : Any>(private val function: (T) -> Any) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
