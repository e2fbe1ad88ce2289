/*
 * Unwraps an Optional Intent. get() throws NoSuchElementException when it is empty, so filter with
 * OptionalIntentPresent first.
 */
package md.medici.medici.chat

import android.content.Intent
import io.reactivex.functions.Function
import java.util.Optional

internal object OptionalIntentValue : Function<Optional<Intent>, Intent> {
    override fun apply(it: Optional<Intent>): Intent = it.get()
}
