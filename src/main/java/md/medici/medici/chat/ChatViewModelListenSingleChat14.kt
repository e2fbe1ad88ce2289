/*
 * Maps each ChatParticipant to its userId string, so participants can be matched by id.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function

import md.medici.medici.data.dto.chat.ChatParticipant

internal object ChatViewModelListenSingleChat14 : Function<ChatParticipant, String> {
    override fun apply(it: ChatParticipant) = it.userId
}
