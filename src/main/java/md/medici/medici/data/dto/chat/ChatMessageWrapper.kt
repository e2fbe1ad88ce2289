/*
 * Pairs a chat id with one optional message, which is null when the field is absent.
 */
package md.medici.medici.data.dto.chat

import kotlinx.serialization.Serializable

@Serializable
data class ChatMessageWrapper(
    val chatId: String,
    val message: ChatMessage? = null
)
