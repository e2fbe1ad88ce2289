/*
 * Kinds of chat WebSocket message, each read and written under its lowercase name in JSON.
 */
package md.medici.medici.data.dto.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ChatWebSocketMessageType {
    @SerialName("notification") NOTIFICATION,
    @SerialName("ping") PING,
    @SerialName("pong") PONG
}
