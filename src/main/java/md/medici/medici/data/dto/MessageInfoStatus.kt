/*
 * Serializable four-state status; each constant reads and writes as its lowercase @SerialName, not
 * its Kotlin name.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MessageInfoStatus {
    @SerialName("missing")
    MISSING,

    @SerialName("provided")
    PROVIDED,

    @SerialName("started")
    STARTED,

    @SerialName("ended")
    ENDED
}
