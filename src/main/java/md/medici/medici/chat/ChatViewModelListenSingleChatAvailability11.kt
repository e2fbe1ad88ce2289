/*
 * Holds one participant and reads that participant's userId entry from each incoming map of String
 * to Boolean. The result is an empty Optional when the map has no entry for that id.
 */
package md.medici.medici.chat

import java.util.Optional

import md.medici.medici.data.dto.chat.ChatParticipant

internal class ChatViewModelListenSingleChatAvailability11(
    private val participant: ChatParticipant
) : io.reactivex.functions.Function<Map<String, @JvmSuppressWildcards Boolean>, Optional<Boolean?>?> {
    override fun apply(it: Map<String, Boolean>) =
        Optional.ofNullable(it[participant.userId])
}
