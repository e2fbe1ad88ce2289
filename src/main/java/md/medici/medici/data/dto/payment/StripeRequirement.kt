/*
 * Enumerates Stripe requirement kinds; serialization uses each constant's SerialName key, not the
 * constant name.
 */
package md.medici.medici.data.dto.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class StripeRequirement {
    @SerialName("dob")
    BIRTHDATE,

    @SerialName("address")
    ADDRESS,

    @SerialName("ssn_last_4")
    SSN_LAST_4,

    /**
     * SSN is read and written as id_number, separate from SSN_LAST_4.
     */
    @SerialName("id_number")
    SSN,

    @SerialName("external_account")
    PAYMENT_METHOD,
}
