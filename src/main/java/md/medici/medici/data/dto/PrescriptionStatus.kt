package md.medici.medici.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * State of an e-prescription shown in a chat message, read and written as the lowercase
 * SerialName strings.
 */
@Serializable
enum class PrescriptionStatus {
    @SerialName("entered")
    ENTERED,

    @SerialName("sending")
    SENDING,

    @SerialName("pending")
    PENDING,

    @SerialName("printed")
    PRINTED,

    @SerialName("almost_sent")
    ALMOST_SENT,

    @SerialName("sent")
    SENT,

    @SerialName("error")
    ERROR,
}
