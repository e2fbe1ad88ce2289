/*
 * Tests whether an Optional holds an Intent. It guards OptionalIntentValue, which throws on an
 * empty Optional.
 */
package md.medici.medici.chat

import android.content.Intent
import io.reactivex.functions.Predicate
import java.util.Optional

internal object OptionalIntentPresent : Predicate<Optional<Intent>> {
    override fun test(it: Optional<Intent>): Boolean = it.isPresent
}
