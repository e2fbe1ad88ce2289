package md.medici.medici.data.dto.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Whether a phone-user participant accepts SMS messages.
 */
@Serializable
enum class SmsSubscriptionStatus {
    @SerialName("opt_in")
    OPT_IN,

    @SerialName("opt_out")
    OPT_OUT,
}
