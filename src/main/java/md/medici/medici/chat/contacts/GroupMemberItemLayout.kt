/*
 * Pairs a GroupMemberItemViewModel with the labeled contact row layout. It also maps a layout id
 * to the matching view binding inflate function.
 */
package md.medici.medici.chat.contacts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.medici.R
import md.medici.medici.binding.ContactLabeledItemBinding
import md.medici.medici.utils.recyclerView.LayoutIdProvider
import md.medici.medici.utils.recyclerView.ViewModelHolder

class GroupMemberItemLayout(
        override val viewModel: GroupMemberItemViewModel
) : LayoutIdProvider, ViewModelHolder {
    /**
     * Must match a layout handled by inflate, or inflating this item throws.
     */
    override val layoutId: Int = R.layout.item_contact_labeled

    companion object {
        /**
         * Returns the binding's inflate function reference and does not inflate anything itself.
         * Any layout id other than the labeled contact row throws UnsupportedOperationException.
         */
        fun inflate(@LayoutRes layoutId: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
            return when (layoutId) {
                R.layout.item_contact_labeled -> ContactLabeledItemBinding::inflate
                else -> throw UnsupportedOperationException("$layoutId is not a supported type")
            }
        }
    }
}
