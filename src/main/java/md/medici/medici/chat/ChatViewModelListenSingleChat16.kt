/*
 * Filters optional strings, letting through only those that hold a value.
 */
package md.medici.medici.chat

import io.reactivex.functions.Predicate

import java.util.Optional

internal object ChatViewModelListenSingleChat16 : Predicate<Optional<String?>?> {
    override fun test(it: Optional<String?>) = it.isPresent
}
