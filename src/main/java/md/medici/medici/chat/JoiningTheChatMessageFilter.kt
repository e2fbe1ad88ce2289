/*
 * Selects socket messages that announce an added chat message whose content type marks users
 * joining.
 */
package md.medici.medici.chat

import io.reactivex.functions.Predicate
import md.medici.medici.data.dto.chat.ChatMessageContentType
import md.medici.medici.data.dto.chat.ChatWebSocketMessage
import md.medici.medici.data.dto.chat.isChatMessageAdded
import md.medici.medici.data.dto.chat.isContentType

internal object JoiningTheChatMessageFilter : Predicate<ChatWebSocketMessage> {
    /**
     * Both checks must hold, so an added message of any other content type is rejected.
     */
    override fun test(it: ChatWebSocketMessage) = it.isChatMessageAdded() && it.isContentType(ChatMessageContentType.USERS_JOINING)
}
