/*
 * Wraps an attachment view model as a list item tied to the compose attachment layout, and maps
 * that layout id to its view-binding inflater.
 */
package md.medici.medici.utils.recyclerView

import android.view.LayoutInflater
import android.view.ViewGroup
import com.medici.R
import androidx.viewbinding.ViewBinding
import md.medici.medici.binding.ItemComposeAttachmentBinding
import md.medici.medici.utils.recyclerView.models.ComposeAttachmentViewModel

class ComposeAttachmentItemLayout(override val viewModel: ComposeAttachmentViewModel) : LayoutIdProvider, ViewModelHolder {

    override val layoutId = R.layout.item_compose_attachment

    companion object {
        /**
         * Returns the binding's inflate function for that layout id; any other id throws
         * UnsupportedOperationException, even one a different item type provides.
         */
        fun inflate(layoutId: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
            return when (layoutId) {
                R.layout.item_compose_attachment -> ItemComposeAttachmentBinding::inflate

                else -> throw UnsupportedOperationException("$layoutId is not a supported type")
            }
        }
    }
}
