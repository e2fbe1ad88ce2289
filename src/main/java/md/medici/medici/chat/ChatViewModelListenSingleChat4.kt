/*
 * Wraps the Boolean with Optional.of, so the result is never empty.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function

import java.util.Optional

internal object ChatViewModelListenSingleChat4 : Function<Boolean, Optional<Boolean?>?> {
    override fun apply(it: Boolean): Optional<Boolean?> = Optional.of(it)
}
