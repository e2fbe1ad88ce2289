/*
 * Passes only when both Booleans in the triple are true and the participant list is not empty.
 * Each condition is evaluated through the infix and.
 */
package md.medici.medici.chat

import io.reactivex.functions.Predicate

import md.medici.medici.data.dto.chat.ChatParticipant

internal object ChatViewModelListenToCollabMessagesTooltip3 :
    Predicate<Triple<Boolean, Boolean, List<ChatParticipant>>> {
    override fun test(it: Triple<Boolean, Boolean, List<ChatParticipant>>) =
        it.first
            .and(it.second)
            .and(it.third.isNotEmpty())
}
