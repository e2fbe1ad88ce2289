/*
 * Serializable request body that carries a list of per-chat request items.
 */
package md.medici.medici.data.dto.chat

import kotlinx.serialization.Serializable

@Serializable
data class ChatMessagesRequest(
    val chats: List<ChatMessagesRequestItem>
)
