/*
 * Models what a notification click does as a closed set of kotlinx-serializable subtypes, told
 * apart by their @SerialName discriminators and also Java-serializable.
 */
package md.medici.medici.data.dto.notification.universal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class NotificationClickAction : java.io.Serializable {

    @Serializable
    @SerialName("deep_link")
    data class DeepLinkAction(val data: DeepLinkData) : NotificationClickAction()

    @Serializable
    @SerialName("external_link")
    data class ExternalLinkAction(val data: ExternalLinkData) : NotificationClickAction()

    @Serializable
    object Unknown : NotificationClickAction()

}
