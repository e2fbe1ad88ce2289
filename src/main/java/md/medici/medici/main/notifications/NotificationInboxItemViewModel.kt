/*
 * Defines the data an inbox row needs and binds it onto the row's views in one default method, so
 * implementations only supply values and a click action. bind uses unread for both the background
 * colour and the tag, routes container clicks to click(), and draws the icon by handing the whole
 * view model to an icon helper. getHashCode folds the displayed fields into one number so a
 * changed row can be spotted when diffing.
 */
package md.medici.medici.main.notifications

import com.medici.R
import java.time.Instant
import md.medici.medici.binding.NotificationInboxItemBinding
import md.medici.medici.data.dto.notification.NotificationItem
import md.medici.medici.data.dto.notification.NotificationItemIconType
import md.medici.medici.utils.Title
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.setInboxDateTime
import md.medici.medici.utils.setNotificationInboxItemIcon
import md.medici.medici.utils.setTag
import md.medici.medici.utils.setTextAndVisibility
import md.medici.medici.utils.setTitle

interface NotificationInboxItemViewModel : ViewBinder<NotificationInboxItemBinding> {

    val notificationItem: NotificationItem

    val title: Title
    val author: String?
    val message: Title
    val messageMaxLines: Int
    val dateTime: Instant?
    val unread: Boolean
    val icon: NotificationItemIconType
    val iconColorRes: Int?
    val iconColorString: String?

    fun click()

    override fun bind(binding: NotificationInboxItemBinding) {
        with(binding) {

            container.setBackgroundResource(if (unread) R.color.blue_selected else R.color.white)
            // Called as a plain function: View.setTag(Object) would otherwise take precedence
            setTag(container, if (unread) R.string.unread_tag else R.string.empty)

            container.setOnClickListener { click() }

            logoImageView.setNotificationInboxItemIcon(this@NotificationInboxItemViewModel)
            titleTextView.setTitle(title)
            authorTextView.setTextAndVisibility(author)

            messageTextView.run {
                // Single-line mode is applied first, since turning it off resets maxLines
                isSingleLine = messageMaxLines == 1
                maxLines = messageMaxLines
                setTitle(message)
            }

            dateTextView.setInboxDateTime(dateTime)

        }
    }

    /**
     * Uses the 31-multiplier scheme over every displayed field, counting nulls as 0;
     * notificationItem and click are left out, so two rows showing the same content hash alike.
     */
    fun getHashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + message.hashCode()
        // messageMaxLines is already an Int, so it is added directly.
        result = 31 * result + messageMaxLines
        result = 31 * result + (dateTime?.hashCode() ?: 0)
        result = 31 * result + unread.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + (iconColorRes?.hashCode() ?: 0)
        result = 31 * result + (iconColorString?.hashCode() ?: 0)
        return result
    }

}
