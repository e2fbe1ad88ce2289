/*
 * Wraps an inbox view model as a list item. Identity comes from the chat id's hash, so the same
 * chat is matched across updates, while the content hash comes from the view model to spot
 * changes.
 */
package md.medici.medici.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.medici.R
import md.medici.medici.binding.ItemInboxBinding
import md.medici.medici.utils.recyclerView.DiffableItem
import md.medici.medici.utils.recyclerView.ViewModelHolder

class InboxItemLayout(override val viewModel: InboxItemViewModel) :
    DiffableItem, ViewModelHolder {

    override val layoutId: Int = R.layout.item_inbox

    override val hashCode: Int get() = viewModel.hashCode

    override val identity: Int get() = viewModel.item.chat.chatId.hashCode()

    companion object {
        // Only the inbox layout id maps to an inflater; any other id throws
        // UnsupportedOperationException.
        fun inflate(type: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = when (type) {
            R.layout.item_inbox -> ItemInboxBinding::inflate
            else -> throw UnsupportedOperationException("$type is not a supported type")
        }
    }
}
