package md.medici.medici.data.dto.notification

import kotlinx.serialization.Serializable

/**
 * One page of the notification inbox.
 */
@Serializable
data class NotificationInboxResponse(
    val notificationItems: List<NotificationItem> = emptyList()
)
