/*
 * Maps a stream of chats to the optional chat participant on the other end of the call. Each chat
 * is paired with the call's latest participant list, and the first participant id other than the
 * current user is resolved through the chat. Only changes in the resolved participant are emitted.
 */
package md.medici.medici.utils.rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.rxkotlin.Observables
import java.util.Optional
import md.medici.medici.call.Call
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.dto.chat.ChatParticipant

class CalleeComposer constructor(
    private val call: Call,
    private val currentUserId: String?
) : ObservableTransformer<Chat, Optional<ChatParticipant>> {

    override fun apply(upstream: Observable<Chat>): ObservableSource<Optional<ChatParticipant>> {
        // combineLatest reruns the lookup whenever either the chat or the participant list emits,
        // and waits until both have emitted once. The filter drops every pair while currentUserId
        // is null.
        return Observables.combineLatest(upstream, call.observeParticipants())
            .filter { this.currentUserId != null }
            .map { (chat, participants) ->
                // The callee is the first participant other than the current user
                participants.find { it != currentUserId }.let {
                    // No other participant, or a null lookup result from getChatParticipant, gives
                    // an empty Optional. Empty results are still emitted.
                    Optional.ofNullable(if (it != null) chat.getChatParticipant(it, true) else null)
                }
            }
            .distinctUntilChanged()
    }
}
