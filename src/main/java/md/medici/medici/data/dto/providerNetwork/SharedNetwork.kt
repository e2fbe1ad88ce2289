/*
 * Requires typeCode; areaCode and title default to null. Serializable by both kotlinx and java.io.
 */
package md.medici.medici.data.dto.providerNetwork

import kotlinx.serialization.Serializable

@Serializable
data class SharedNetwork(
    val typeCode: String,
    val areaCode: String? = null,
    val title: String? = null,
) : java.io.Serializable
