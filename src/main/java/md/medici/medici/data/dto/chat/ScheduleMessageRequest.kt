/*
 * Request body for scheduling a chat message; scheduledAt may be absent when decoded, leaving it
 * null.
 */
package md.medici.medici.data.dto.chat

import java.time.Instant
import kotlinx.serialization.Serializable
import md.medici.medici.utils.serializers.InstantSerializer

@Serializable
data class ScheduleMessageRequest(
    val text: String,
    @Serializable(InstantSerializer::class) val scheduledAt: Instant? = null,
)
