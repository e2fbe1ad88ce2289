package md.medici.medici.main.contactProfile.doctor

import java.util.function.Consumer

// Adapts a Kotlin function to java.util.function.Consumer.
internal class JavaFunctionConsumer<T>(
    private val action: (T) -> Unit
) : Consumer<T> {
    /**
     * Forwards each value unchanged; exceptions thrown by the action reach the caller.
     */
    override fun accept(value: T) = action.invoke(value)
}
