package md.medici.medici.data.dto.chat

import kotlinx.serialization.Serializable
import md.medici.medici.data.dto.notification.NotificationItem

/**
 * The announcement a chat message replies to: the inbox item that showed it and the announcement
 * itself.
 */
@Serializable
data class ChatAnnouncementData(
    val notificationItemUid: String,
    val announcementUid: String
) : java.io.Serializable {

    companion object {
        /**
         * Null unless the item is an announcement item carrying its announcement.
         */
        fun from(item: NotificationItem): ChatAnnouncementData? =
            (item as? NotificationItem.AnnouncementItem)?.data?.let {
                ChatAnnouncementData(item.notificationItemUid, it.announcementUid)
            }
    }
}
