/*
 * Tests whether an Optional holds a String, guarding OptionalStringValue's get() call.
 */
package md.medici.medici.chat

import io.reactivex.functions.Predicate
import java.util.Optional

internal object OptionalStringPresent : Predicate<Optional<String>> {
    override fun test(it: Optional<String>): Boolean = it.isPresent
}
