package md.medici.medici.data.dto.notification.universal

import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.notification.NotificationItemData
import md.medici.medici.data.dto.notification.NotificationItemIconType

/**
 * Notification payload identified by [name]; every other field is optional
 * and defaults to null when absent.
 */
@Serializable
data class UniversalNotificationData(
    val name: String,
    val title: String? = null,
    val text: String? = null,
    val level: UniversalNotificationLevel? = null,
    val icon: NotificationItemIconType? = null,
    val iconColor: String? = null,
    val clickAction: NotificationClickAction? = null,
    val receiveAction: NotificationReceiveAction? = null
) : NotificationItemData
