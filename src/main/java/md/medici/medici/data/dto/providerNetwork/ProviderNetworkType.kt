/*
 * Kotlinx-serializable record holding a required code string and a title string.
 */
package md.medici.medici.data.dto.providerNetwork

import kotlinx.serialization.Serializable

@Serializable
data class ProviderNetworkType(
    val code: String,
    val title: String,
)
