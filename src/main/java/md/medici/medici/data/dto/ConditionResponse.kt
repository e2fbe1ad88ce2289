/*
 * Serializable wrapper holding a required, non-null list of Condition items.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.ehr.item.Condition

@Serializable
data class ConditionResponse(
    val conditions: List<Condition>
)
