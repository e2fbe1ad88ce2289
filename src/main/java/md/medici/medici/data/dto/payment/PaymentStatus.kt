/*
 * Payment states bound to ppa-prefixed wire names. Being free and being paid with free credits are
 * separate states.
 */
package md.medici.medici.data.dto.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PaymentStatus {
    @SerialName("ppa-free")
    FREE,

    @SerialName("ppa-requested")
    REQUESTED,

    @SerialName("ppa-payment-accepted")
    ACCEPTED,

    @SerialName("ppa-payment-refused")
    REFUSED,

    @SerialName("ppa-paid-with-free-credits")
    PAID_WITH_CREDITS
}
