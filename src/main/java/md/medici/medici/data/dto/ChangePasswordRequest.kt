/*
 * Pairs an old and a new password in a kotlinx-serializable class.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ChangePasswordRequest(val oldPassword: String, val newPassword: String)
