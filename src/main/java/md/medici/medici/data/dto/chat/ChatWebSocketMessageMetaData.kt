/*
 * Holds the metadata of a chat WebSocket message, decoded with kotlinx.serialization and also
 * marked as java.io.Serializable.
 */
package md.medici.medici.data.dto.chat

import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import md.medici.medici.utils.serializers.InstantSerializer

/**
 * Every field is nullable with a null default, so a payload may leave out any key; latestDate and
 * msg fill renamed properties.
 */
@Serializable
data class ChatWebSocketMessageMetaData(
    val chatId: String? = null,
    @Serializable(with = InstantSerializer::class)
    @SerialName("latestDate") val dateTime: Instant? = null,
    val participant: ChatParticipant2? = null,
    val position: Int? = null,
    val readPosition: Int? = null,
    val nbUnreadMessages: Int? = null,
    @SerialName("msg") val message: ChatWebSocketMessageDetails? = null
) : java.io.Serializable
