/*
 * Adapts a plain Kotlin function to an RxJava Consumer by forwarding each accepted item to it.
 */
package md.medici.medici.main.settings

import io.reactivex.functions.Consumer

private class FunctionConsumer<T>(
    private val function: (T) -> Unit
) : Consumer<T> {
    override fun accept(item: T) {
        function.invoke(item)
    }
}
