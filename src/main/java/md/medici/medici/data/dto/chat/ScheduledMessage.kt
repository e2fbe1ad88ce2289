/*
 * Serializable scheduled chat message holding its creator's uid, its text and a required send time
 * encoded through InstantSerializer.
 */
package md.medici.medici.data.dto.chat

import java.time.Instant
import kotlinx.serialization.Serializable
import md.medici.medici.utils.serializers.InstantSerializer

@Serializable
data class ScheduledMessage(
    val creatorUid: String,
    val text: String,
    @Serializable(InstantSerializer::class) val scheduledAt: Instant,
)
