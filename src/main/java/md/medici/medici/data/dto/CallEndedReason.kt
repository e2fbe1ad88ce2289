/*
 * Names three ways a call ends; SerialName maps each to a lowercase string.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CallEndedReason {
    @SerialName("ended")
    ENDED,
    @SerialName("declined")
    DECLINED,
    @SerialName("missed")
    MISSED
}
