/*
 * Acts as a filter that passes a participant only when its role equals PRACTITIONER, so every
 * other role is dropped.
 */
package md.medici.medici.chat

import io.reactivex.functions.Predicate

import md.medici.medici.data.dto.chat.ChatParticipant
import md.medici.medici.data.dto.chat.ChatRole

internal object ChatViewModelListenSingleChat2 : Predicate<ChatParticipant> {
    override fun test(it: ChatParticipant) = it.role == ChatRole.PRACTITIONER
}
