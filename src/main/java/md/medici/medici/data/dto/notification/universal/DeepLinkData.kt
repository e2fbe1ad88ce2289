package md.medici.medici.data.dto.notification.universal

import kotlinx.serialization.Serializable

/**
 * Data class representing the structure of the Data Payload for Deeplink
 */
@Serializable
data class DeepLinkData(
    val actionAppLink: String? = null
): java.io.Serializable
