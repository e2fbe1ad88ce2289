/*
 * Serializable activation code and description, each null when missing from the input.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class InvitationActivationCode(
    val code: String? = null,
    val description: String? = null
)
