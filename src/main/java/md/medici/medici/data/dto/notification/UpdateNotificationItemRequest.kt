/*
 * Serializable request body carrying an optional unread flag for a notification item.
 */
package md.medici.medici.data.dto.notification

import kotlinx.serialization.Serializable

@Serializable
data class UpdateNotificationItemRequest(
    val unread: Boolean? = null
)
