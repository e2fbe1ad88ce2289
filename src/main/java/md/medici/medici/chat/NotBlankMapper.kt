/*
 * Maps text to true when it holds any non-whitespace character; empty or all-space text gives
 * false.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function

object NotBlankMapper : Function<String, Boolean> {
    override fun apply(it: String) = !it.isBlank()
}
