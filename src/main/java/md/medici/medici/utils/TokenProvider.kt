/*
 * Streams the token as Optional values, so a missing token is emitted as an empty Optional, not
 * null.
 */
package md.medici.medici.utils

import io.reactivex.Observable
import java.util.Optional

interface TokenProvider {
    val token: Observable<Optional<String>>
}
