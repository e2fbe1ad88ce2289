/*
 * Serializable count plus a SharedNetwork list that defaults to null when omitted.
 */
package md.medici.medici.data.dto.providerNetwork

import kotlinx.serialization.Serializable

@Serializable
data class SharedNetworks(
    val count: Int,
    val networks: List<SharedNetwork>? = null,
)
