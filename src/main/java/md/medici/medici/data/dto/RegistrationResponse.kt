/*
 * Registration reply carrying a message, its message key and a Credentials object.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationResponse(
    val message: String,
    val messageKey: String,
    val credentials: Credentials
)
