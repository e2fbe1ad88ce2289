/*
 * Holds a chat message received over the WebSocket and converts it into a ChatMessage. The JSON
 * keys userUid and createdAt are read into userId and dateTime, and the timestamp goes through
 * InstantSerializer.
 */
package md.medici.medici.data.dto.chat

import java.time.Instant

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import md.medici.medici.utils.serializers.InstantSerializer

/**
 * toChatMessage needs position to be set, because a null position makes the !! conversion throw
 * NullPointerException.
 */
@Serializable
data class ChatWebSocketMessageDetails(
    val position: Long? = null,
    val message: ChatMessageItem,
    @SerialName("userUid") val userId: String,
    @Serializable(with = InstantSerializer::class)
    @SerialName("createdAt") val dateTime: Instant,
    val version: Int? = null,
    val destinationType: ChatMessageDestinationType? = null,
) : java.io.Serializable {
    // The creation time is used for both timestamps of the chat message
    fun toChatMessage() = ChatMessage(
        position!!.toInt(),
        message,
        userId,
        dateTime,
        dateTime,
        version,
        destinationType,
    )
}
