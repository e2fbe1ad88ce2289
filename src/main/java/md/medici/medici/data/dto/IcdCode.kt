/*
 * Holds one ICD entry, serializable by both kotlinx and Java, with mutable description and code.
 */
package md.medici.medici.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class IcdCode(
    var description: String,
    var code: String,
    val useCount: Int
) : java.io.Serializable
