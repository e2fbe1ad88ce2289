/*
 * Lists the row kinds the search list can show and maps each layout id to the binding inflater
 * that MediciAdapter uses.
 */
package md.medici.medici.main.settings.insuranceCards.insuranceProviderSearch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.medici.R
import md.medici.medici.binding.ItemTextWithIconEditableBinding
import md.medici.medici.utils.recyclerView.LayoutIdProvider
import md.medici.medici.utils.recyclerView.ViewModelHolder
import md.medici.medici.utils.recyclerView.models.EditableImageTextItemViewModel

sealed class InsuranceProviderSearchItemLayout(override val layoutId: Int) :
    LayoutIdProvider {
    companion object {
        /**
         * Only item_text_with_icon_editable is supported, and any other id throws
         * UnsupportedOperationException. A new row kind needs a matching branch here.
         */
        fun inflate(layoutId: Int): (LayoutInflater, ViewGroup, Boolean) -> ViewBinding =
            when (layoutId) {
                R.layout.item_text_with_icon_editable -> ItemTextWithIconEditableBinding::inflate
                else -> throw UnsupportedOperationException("$layoutId is not a supported type")
            }
    }

    /**
     * This is the only row kind, and it carries the view model holding the title, icon and tap
     * callback.
     */
    class EditableTextItemLayout(
        override val viewModel: EditableImageTextItemViewModel
    ) : InsuranceProviderSearchItemLayout(R.layout.item_text_with_icon_editable), ViewModelHolder
}
