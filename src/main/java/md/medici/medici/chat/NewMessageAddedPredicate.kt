/*
 * Lets through only socket messages that report a chat message being added, whatever its content
 * type.
 */
package md.medici.medici.chat

import io.reactivex.functions.Predicate
import md.medici.medici.data.dto.chat.ChatWebSocketMessage
import md.medici.medici.data.dto.chat.isChatMessageAdded

internal object NewMessageAddedPredicate : Predicate<ChatWebSocketMessage> {
    override fun test(it: ChatWebSocketMessage) = it.isChatMessageAdded()
}
