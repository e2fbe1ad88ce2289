package md.medici.medici.data.dto.push

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.inapp.InAppMessageData

/**
 * @param creatorUid Creator of the message that initiated the push notification, or null.
 * */
@Serializable
@SerialName("notification")
data class PushNotification(
    val title: String? = null,
    val body: String? = null,
    val data: PushNotificationData,
    val notify: Boolean? = null,
    val creatorUid: String? = null,
) : java.io.Serializable, InAppMessageData
