package md.medici.medici.data.dto.notification

import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.push.PushNotificationMeta

/**
 * Push meta telling that an inbox item was resolved elsewhere; the item is removed from the local
 * inbox unless [shouldKeep] is true. A [message], when given, is shown to the user.
 */
@Serializable
data class NotificationItemResolved(
    val notificationItemUid: String,
    val shouldKeep: Boolean? = null,
    val message: String? = null
) : PushNotificationMeta
