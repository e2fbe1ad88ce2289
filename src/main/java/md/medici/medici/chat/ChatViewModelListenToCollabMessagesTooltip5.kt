/*
 * Maps every triple to Unit and discards all three of its values, so only the fact that an item
 * arrived moves on.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function

import md.medici.medici.data.dto.chat.ChatParticipant

internal object ChatViewModelListenToCollabMessagesTooltip5 :
    Function<Triple<Boolean, Boolean, List<ChatParticipant>>, Unit> {
    override fun apply(it: Triple<Boolean, Boolean, List<ChatParticipant>>) {

    }
}
