/*
 * Response body whose scheduledMessageUid JSON key is read into the Kotlin property messageUid.
 */
package md.medici.medici.data.dto.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScheduleMessageResponse(
    @SerialName("scheduledMessageUid") val messageUid: String,
)
