/*
 * Holds one chat message with its sender, position, timestamps and optional version and
 * destination type, and can be serialized with both kotlinx.serialization and
 * java.io.Serializable.
 */
package md.medici.medici.data.dto.chat

import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import md.medici.medici.utils.serializers.InstantSerializer

/**
 * userId is read from and written to the key "userUid", and both Instant fields pass through
 * InstantSerializer.
 */
@Serializable
data class ChatMessage(
    var position: Int,
    val message: ChatMessageItem,
    @SerialName("userUid")
    val userId: String,
    @Serializable(with = InstantSerializer::class)
    val dateTime: Instant? = null,
    @Serializable(with = InstantSerializer::class)
    val createdAt: Instant,
    val version: Int? = null,
    val destinationType: ChatMessageDestinationType? = null,
) : java.io.Serializable
