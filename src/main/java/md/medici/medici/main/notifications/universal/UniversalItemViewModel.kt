/*
 * Adapts a generic notification whose title, text, icon and icon color all come from its payload.
 * When the payload is missing or of another type, it falls back to empty strings, a null color and
 * the INFO icon. The color is given as a string instead of a resource, so iconColorRes stays null.
 */
package md.medici.medici.main.notifications.universal

import java.time.Instant
import md.medici.medici.data.dto.notification.NotificationItem
import md.medici.medici.data.dto.notification.NotificationItemIconType
import md.medici.medici.data.dto.notification.universal.UniversalNotificationData
import md.medici.medici.main.notifications.NotificationInboxItemViewModel
import md.medici.medici.utils.Title

class UniversalItemViewModel(
    override val notificationItem: NotificationItem,
    private val onClick: (item: NotificationItem) -> Unit
) : NotificationInboxItemViewModel {

    /**
     * This is evaluated on each access and is null when data is not UniversalNotificationData,
     * which triggers every fallback below.
     */
    private val universalData
        get() = notificationItem.data as? UniversalNotificationData

    override val message: Title.PlainText
        get() = Title.PlainText(universalData?.text ?: "")

    override val title: Title.PlainText
        get() = Title.PlainText(universalData?.title ?: "")

    override val iconColorRes: Nothing? = null

    override val iconColorString: String?
        get() = universalData?.iconColor

    override val author: Nothing? = null

    override val dateTime: Instant?
        get() = notificationItem.createdAt

    override val messageMaxLines: Int = 3

    override val icon: NotificationItemIconType
        get() = universalData?.icon ?: NotificationItemIconType.INFO

    override val unread: Boolean
        get() = notificationItem.unread

    override fun click() = onClick(notificationItem)
}
