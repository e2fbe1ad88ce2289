/*
 * Wraps any number of member kinds and renders them as comma-joined serialized names.
 */
package md.medici.medici.data.dto.providerNetwork

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
class ProviderNetworkMemberTypes(vararg val types: ProviderNetworkMemberType) {
    override fun toString(): String {
        return types.joinToString(",") {
            // Encoding gives a quoted JSON string, so the quotes are stripped: MEDICI, EXTERNAL
            // yields medici,external.
            Json.encodeToString(ProviderNetworkMemberType.serializer(), it).removeSurrounding("\"")
        }
    }
}
