/*
 * Serializable list of activation codes; having no default, the field must be present when
 * decoded.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class InvitationResponse(
    val activationCodes: List<InvitationActivationCode>
)
