/*
 * Bridges java.util.Optional to Kotlin nullables; in mapNullable, an empty input or a null mapper
 * result gives an empty Optional.
 */
package md.medici.medici.utils.extensions

import java.util.Optional

fun <T> Optional<T>.orNull(): T? = if (isPresent) get() else null

fun <U: Any, T : Any> Optional<U>.mapNullable(mapper: (U) -> T?): Optional<T> =
    if (isPresent) Optional.ofNullable(mapper(get())) else Optional.empty()
