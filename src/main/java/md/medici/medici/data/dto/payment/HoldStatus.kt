package md.medici.medici.data.dto.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Outcome of a card hold reported in a chat message.
 */
@Serializable
enum class HoldStatus {
    @SerialName("success")
    SUCCESS,

    @SerialName("failed")
    FAILED,

    @SerialName("resolved")
    RESOLVED,
}
