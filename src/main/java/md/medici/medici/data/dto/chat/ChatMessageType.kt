/*
 * Kinds of chat message, each mapped by kotlinx.serialization to the string name used on the wire.
 */
package md.medici.medici.data.dto.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ChatMessageType {
    @SerialName("msg")
    MESSAGE,

    @SerialName("call-status")
    CALL_STATUS,

    @SerialName("chat-event")
    CHAT_EVENT
}
