/*
 * Unwraps an Optional String. get() throws NoSuchElementException when it is empty, so filter
 * first.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import java.util.Optional

internal object OptionalStringValue : Function<Optional<String>, String> {
    override fun apply(it: Optional<String>): String = it.get()
}
