/*
 * Turns stored notification entities into inbox rows, choosing a view model by the notification's
 * kind. convert maps each entity's item through a when over the three NotificationItem subtypes,
 * so each entity yields exactly one row in the same order. The contacts list and click callback
 * given at construction are shared by every row it builds.
 */
package md.medici.medici.main.notifications

import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.data.dto.notification.NotificationItem
import md.medici.medici.data.dto.notification.announcement.Announcement
import md.medici.medici.data.room.NotificationEntity
import md.medici.medici.main.notifications.announcements.AnnouncementItemViewModel
import md.medici.medici.main.notifications.declined.DeclinedPaymentItemViewModel
import md.medici.medici.main.notifications.universal.UniversalItemViewModel
import md.medici.medici.utils.Converter

class NotificationsConverter(
        private val contacts: List<Contact>,
        private val onClick: (item: NotificationItem) -> Unit
) : Converter<List<NotificationEntity>, List<NotificationInboxItemLayout>> {

    private fun createAnnouncementRow(notificationItem: NotificationItem): NotificationInboxItemLayout {
        // The cast throws ClassCastException if an announcement item carries data of another type.
        val announcement = notificationItem.data as Announcement
        // Takes the first contact whose userUid matches the creator; if none matches, contact is
        // null.
        val contact = contacts.find { it.userUid == announcement.creatorUid }
        val itemViewModel = AnnouncementItemViewModel(
                notificationItem = notificationItem,
                contact = contact,
                onClick = onClick
        )
        return NotificationInboxItemLayout(itemViewModel)
    }

    private fun createDeclinedPaymentRow(notificationItem: NotificationItem): NotificationInboxItemLayout {
        val itemViewModel = DeclinedPaymentItemViewModel(notificationItem, onClick)
        return NotificationInboxItemLayout(itemViewModel)
    }

    private fun createUniversalNotificationRow(notificationItem: NotificationItem): NotificationInboxItemLayout {
        val itemViewModel = UniversalItemViewModel(notificationItem, onClick)
        return NotificationInboxItemLayout(itemViewModel)
    }


    override fun convert(
            value: List<NotificationEntity>
    ): List<NotificationInboxItemLayout> {
        return value.map { item: NotificationEntity ->
            val notificationItem = item.item
            // Used as an expression with no else branch, so it must cover every subtype; an empty
            // list gives an empty result.
            when (notificationItem) {
                is NotificationItem.AnnouncementItem -> createAnnouncementRow(notificationItem)
                is NotificationItem.DeclinedPaymentItem -> createDeclinedPaymentRow(notificationItem)
                is NotificationItem.UniversalItem -> createUniversalNotificationRow(notificationItem)
            }
        }
    }
}
