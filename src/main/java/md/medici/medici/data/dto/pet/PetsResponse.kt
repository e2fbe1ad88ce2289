/*
 * Wraps a serialized pet list; a missing pets field decodes as null, not empty.
 */
package md.medici.medici.data.dto.pet

import kotlinx.serialization.Serializable

@Serializable
data class PetsResponse(
    val pets: List<Pet>? = null,
)
