/*
 * Looks up the avatar stored under participantId in the map. The Optional is empty when that key
 * is absent or maps to null.
 */
package md.medici.medici.chat

import io.reactivex.functions.BiFunction

import java.util.Optional

internal object ChatViewModelListenSingleChat15 : BiFunction<Map<String, String?>, String,
    Optional<String?>?> {
    override fun apply(avatars: Map<String, String?>, participantId: String) =
        Optional.ofNullable(avatars[participantId])
}
