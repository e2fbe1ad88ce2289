package md.medici.medici.main.contactProfile.doctor

import io.reactivex.functions.Consumer

// Adapts a Kotlin function to RxJava's Consumer.
internal class RxFunctionConsumer<T>(
    private val action: (T) -> Unit
) : Consumer<T> {
    /**
     * Forwards each value unchanged; exceptions thrown by the action propagate to RxJava.
     */
    override fun accept(value: T) = action.invoke(value)
}
