package md.medici.medici.data.dto.notification.universal

import kotlinx.serialization.Serializable

/**
 * Data class representing the Data payload JSON structure for an external link.
 *
 * @property url The web URL to be opened.
 */
@Serializable
data class ExternalLinkData(
    val url: String
): java.io.Serializable
