/*
 * Wraps a list of IcdCode entries, serialized under the property name icd10 as its key.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class IcdCodesResponse(
    val icd10: List<IcdCode>
)
