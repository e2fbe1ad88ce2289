/*
 * Models an action run when a notification is received; both refresh variants carry no fields, so
 * only their serial names set them apart.
 */
package md.medici.medici.data.dto.notification.universal

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class NotificationReceiveAction : java.io.Serializable {

    @Serializable
    @SerialName("refresh_contacts")
    class RefreshContacts : NotificationReceiveAction()

    @Serializable
    @SerialName("refresh_profile")
    class RefreshProfile : NotificationReceiveAction()

    @Serializable
    object Unknown : NotificationReceiveAction()

}
