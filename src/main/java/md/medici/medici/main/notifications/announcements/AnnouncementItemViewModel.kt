/*
 * Adapts an announcement notification into an inbox row. The title is a fixed resource, the icon
 * is a pink horn and the message is one line. The text and timestamp come from the announcement
 * payload, and the author comes from the optional contact. A click hands the wrapped item back to
 * the caller's callback.
 */
package md.medici.medici.main.notifications.announcements

import com.medici.R
import java.time.Instant
import md.medici.medici.data.dto.contacts.Contact
import md.medici.medici.data.dto.notification.NotificationItem
import md.medici.medici.data.dto.notification.NotificationItemIconType
import md.medici.medici.data.dto.notification.announcement.Announcement
import md.medici.medici.main.notifications.NotificationInboxItemViewModel
import md.medici.medici.utils.Title

class AnnouncementItemViewModel(
    override val notificationItem: NotificationItem,
    private val contact: Contact?,
    private val onClick: (item: NotificationItem) -> Unit
) : NotificationInboxItemViewModel {

    /**
     * This is cast again on every access. It is null when the item's data is not an Announcement,
     * which leaves message empty and dateTime null.
     */
    private val announcement
        get() = notificationItem.data as? Announcement

    override val title: Title.ResourceText = Title.ResourceText(R.string.announcement)

    override val message: Title.PlainText
        get() = Title.PlainText(announcement?.text ?: "")

    override val messageMaxLines: Int = 1

    override fun click() = onClick(notificationItem)

    override val iconColorRes: Int = R.color.bright_pink

    override val iconColorString: Nothing? = null

    override val author: String?
        get() = contact?.prettyName

    override val dateTime: Instant?
        get() = announcement?.createdAt

    override val icon: NotificationItemIconType = NotificationItemIconType.HORN

    override val unread: Boolean
        get() = notificationItem.unread
}
