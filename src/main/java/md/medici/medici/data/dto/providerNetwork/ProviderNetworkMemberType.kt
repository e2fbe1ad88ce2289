/*
 * Member kinds, serialized as lowercase "external" and "medici" rather than their constant names.
 */
package md.medici.medici.data.dto.providerNetwork

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ProviderNetworkMemberType {
    @SerialName("external")
    EXTERNAL,
    
    @SerialName("medici")
    MEDICI
}
