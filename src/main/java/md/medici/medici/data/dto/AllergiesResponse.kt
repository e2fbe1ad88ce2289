/*
 * Serializable wrapper whose single field carries the decoded list of Allergy items.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.ehr.item.Allergy

@Serializable
data class AllergiesResponse(
    val allergies: List<Allergy>
)
