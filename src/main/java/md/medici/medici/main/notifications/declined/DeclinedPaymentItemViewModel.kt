/*
 * Adapts a declined-payment notification into an inbox row with a fixed resource title and
 * message, an error-colored declined icon and no author. Only the timestamp and unread flag come
 * from the item, and a click passes the item to the supplied callback.
 */
package md.medici.medici.main.notifications.declined

import com.medici.R
import java.time.Instant
import md.medici.medici.data.dto.notification.NotificationItem
import md.medici.medici.data.dto.notification.NotificationItemIconType
import md.medici.medici.main.notifications.NotificationInboxItemViewModel
import md.medici.medici.utils.Title

class DeclinedPaymentItemViewModel(
    override val notificationItem: NotificationItem,
    private val onClick: (item: NotificationItem) -> Unit
) : NotificationInboxItemViewModel {
    override val title: Title.ResourceText = Title.ResourceText(R.string.payment_declined)

    override val message: Title.ResourceText = Title.ResourceText(R.string.declined_payment_notification_message)

    override fun click() = onClick(notificationItem)

    override val iconColorRes: Int = R.color.errorColor

    override val iconColorString: Nothing? = null

    override val author: Nothing? = null

    /**
     * This reads the item's own createdAt because no payload is read for this notification type.
     */
    override val dateTime: Instant?
        get() = notificationItem.createdAt

    override val messageMaxLines: Int = 3

    override val icon: NotificationItemIconType = NotificationItemIconType.DECLINED

    override val unread: Boolean
        get() = notificationItem.unread
}
