/*
 * Holds one insurance provider's id and name, usable with both kotlinx.serialization and Java
 * serialization.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class InsuranceProvider(
    val id: String,
    val name: String,
) : java.io.Serializable
