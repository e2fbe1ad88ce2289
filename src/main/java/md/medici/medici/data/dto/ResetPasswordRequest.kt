/*
 * Serializable request carrying a token, uid and new password, all required.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ResetPasswordRequest(
    val token: String,
    val uid: String,
    val password: String
)
