/*
 * Serializable request body holding an optional, nullable reason for rejecting a pet.
 */
package md.medici.medici.data.dto.pet

import kotlinx.serialization.Serializable

@Serializable
data class RejectPetRequest(
    val rejectionReason: String? = null
)
