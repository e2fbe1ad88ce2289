/*
 * Serializable enum of message audiences, encoded as the strings all and colleagues.
 */
package md.medici.medici.data.dto.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ChatMessageDestinationType {
    @SerialName("all") ALL,

    @SerialName("colleagues") COLLEAGUES,
}
