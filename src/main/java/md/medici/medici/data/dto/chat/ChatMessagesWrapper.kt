/*
 * Serializable chat id paired with its messages, mapped to the msgs key and null when absent.
 */
package md.medici.medici.data.dto.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChatMessagesWrapper(
    val id: String,
    @SerialName("msgs") val messages: List<ChatMessage>? = null,
)
