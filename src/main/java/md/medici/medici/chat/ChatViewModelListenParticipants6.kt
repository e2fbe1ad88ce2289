/*
 * Forwards each single ChatParticipant into a BehaviorSubject that accepts null, so it becomes the
 * value replayed to new subscribers.
 */
package md.medici.medici.chat

import io.reactivex.subjects.BehaviorSubject

import md.medici.medici.data.dto.chat.ChatParticipant

internal class ChatViewModelListenParticipants6(
    private val subject: BehaviorSubject<ChatParticipant?>
) : (ChatParticipant) -> kotlin.Unit {
    override fun invoke(p1: ChatParticipant) {
        subject.onNext(p1)
    }
}
