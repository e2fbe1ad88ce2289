/*
 * Holds a user uid with an optional link status and rejection reason, for both serializers.
 */
package md.medici.medici.data.dto.pet

import kotlinx.serialization.Serializable

@Serializable
data class PetOwner(
    val userUid: String,
    val linkStatus: PetStatus? = null,
    val rejectionReason: String? = null
) : java.io.Serializable
