/*
 * Serializable result pairing a phone number with a verified flag.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class SmsVerificationCheckResponse(
    val phoneNumber: String,
    val verified: Boolean
)
