/*
 * Wraps a Kotlin function as an RxJava Consumer that forwards each accepted value to it.
 */
package md.medici.medici.main.settings.profile

import io.reactivex.functions.Consumer

private class FunctionConsumer<T>(private val callback: (T) -> Unit) : Consumer<T> {

    override fun accept(t: T) {
        callback(t)
    }
}
