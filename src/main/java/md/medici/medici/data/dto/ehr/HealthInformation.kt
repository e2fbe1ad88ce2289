/*
 * Serializable record pairing an optional health category with a display name and sample count.
 */
package md.medici.medici.data.dto.ehr

import kotlinx.serialization.Serializable

@Serializable
data class HealthInformation(
    val healthKey: HealthKey? = null,
    val name: String,
    val samples: Int,
) : java.io.Serializable
