/*
 * Passes only when the pair's Boolean is true and its participant list is empty. The infix and
 * evaluates both sides.
 */
package md.medici.medici.chat

import io.reactivex.functions.Predicate

import md.medici.medici.data.dto.chat.ChatParticipant

internal object ChatViewModelListenSingleChat21 :
    Predicate<Pair<Boolean, List<ChatParticipant>>> {
    override fun test(it: Pair<Boolean, List<ChatParticipant>>) =
        it.first.and(it.second.isEmpty())
}
