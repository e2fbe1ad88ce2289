/*
 * Response body whose activation code list decodes to null when the field is missing.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class ActivationCodesResponse (
    val activationCodes: List<ActivationCode>? = null
)
