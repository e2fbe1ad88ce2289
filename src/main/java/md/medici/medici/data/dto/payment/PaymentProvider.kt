/*
 * Payment providers, serialized under the lowercase names shown rather than the constant names.
 */
package md.medici.medici.data.dto.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PaymentProvider {
    @SerialName("peachpayments")
    PEACH,

    @SerialName("stripe")
    STRIPE
}
