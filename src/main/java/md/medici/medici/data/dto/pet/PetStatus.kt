/*
 * Lists link states, each serialized as its lowercase name: pending, accepted or rejected.
 */
package md.medici.medici.data.dto.pet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PetStatus {
    @SerialName("pending")
    PENDING,
    @SerialName("accepted")
    ACCEPTED,
    @SerialName("rejected")
    REJECTED,
}
