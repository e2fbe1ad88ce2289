/*
 * Serializable request carrying only a phone number, without the code that SmsVerificationCheck
 * holds.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class SmsVerificationRequest(
    val phoneNumber: String
)
