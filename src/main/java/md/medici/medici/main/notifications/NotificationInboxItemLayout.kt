/*
 * Wraps one notification view model as a recycler row that names its layout and gives diffing two
 * keys: identity from the notification's uid, and a content hash built from the view model's
 * displayed fields.
 */
package md.medici.medici.main.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.medici.R
import md.medici.medici.binding.NotificationInboxItemBinding
import md.medici.medici.utils.recyclerView.DiffableItem
import md.medici.medici.utils.recyclerView.ViewModelHolder

class NotificationInboxItemLayout(
        override val viewModel: NotificationInboxItemViewModel
) : DiffableItem, ViewModelHolder {

    override val layoutId: Int = R.layout.item_notification_inbox

    override val hashCode: Int get() = viewModel.getHashCode()

    override val identity: Int get() = viewModel.notificationItem.notificationItemUid.hashCode()

    companion object {
        // Maps a layout id to its binding's inflate function; only the inbox item layout is known,
        // and any other id throws.
        fun inflate(layoutId: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = when (layoutId) {
            R.layout.item_notification_inbox -> NotificationInboxItemBinding::inflate
            else -> throw UnsupportedOperationException("$layoutId is not a supported type")
        }
    }

}
