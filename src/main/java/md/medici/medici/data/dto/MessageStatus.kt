/*
 * Serializable message status whose four constants encode as the lowercase strings given by
 * @SerialName.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MessageStatus {
    @SerialName("sending")
    SENDING,
    @SerialName("sent")
    SENT,
    @SerialName("ack")
    ACK,
    @SerialName("error")
    ERROR,
}
