/*
 * Acts as a callback that sends each received participant list straight into the BehaviorSubject,
 * replacing its latest value, which new subscribers receive first.
 */
package md.medici.medici.chat

import io.reactivex.subjects.BehaviorSubject

import md.medici.medici.data.dto.chat.ChatParticipant

internal class ChatViewModelListenParticipants3(
    private val subject: BehaviorSubject<List<ChatParticipant>>
) : (List<ChatParticipant>) -> kotlin.Unit {
    override fun invoke(p1: List<ChatParticipant>) {
        subject.onNext(p1)
    }
}
