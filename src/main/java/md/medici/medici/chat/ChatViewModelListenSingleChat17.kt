/*
 * Unwraps an optional into its String. It expects a present Optional, since an empty one makes
 * get() throw NoSuchElementException.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function

import java.util.Optional

internal object ChatViewModelListenSingleChat17 : Function<Optional<String?>, String> {
    override fun apply(it: Optional<String?>): String = it.get() as String
}
