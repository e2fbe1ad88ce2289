/*
 * Lists the chat websocket message kinds. Each constant is read and written as its SerialName
 * string, so renaming a constant leaves the JSON format unchanged.
 */
package md.medici.medici.data.dto.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ChatWebSocketMessageDataType {
    @SerialName("chat_add_msg") CHAT_MESSAGE_ADDED,
    @SerialName("chat_received_msg") CHAT_MESSAGE_RECEIVED,
    @SerialName("chat_ack_msg") CHAT_MESSAGE_ACK,
    @SerialName("chat_delivery_status_msg") CHAT_MESSAGE_DELIVERY_STATUS
}
