/*
 * Defines the three kinds of row the insurance card list can hold: a separator, a button and an
 * editable text-with-icon row. Each kind fixes its layout resource through the superclass
 * constructor. The button and text rows also carry the view model that their row binds to. The
 * companion's inflate turns a layout id back into the matching view binding inflater, and the
 * fragment hands it to its MediciAdapter.
 */
package md.medici.medici.main.settings.insuranceCards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.medici.R
import md.medici.medici.binding.ItemButtonBinding
import md.medici.medici.binding.ItemSeparatorBinding
import md.medici.medici.binding.ItemTextWithIconEditableBinding
import md.medici.medici.utils.recyclerView.LayoutIdProvider
import md.medici.medici.utils.recyclerView.ViewModelHolder
import md.medici.medici.utils.recyclerView.models.EditableImageTextItemViewModel
import md.medici.medici.utils.recyclerView.models.TextButtonViewModel

sealed class InsuranceCardsItemLayout(@LayoutRes override val layoutId: Int) : LayoutIdProvider {

    class SeparatorItemLayout : InsuranceCardsItemLayout(R.layout.item_separator)

    class ButtonItemLayout(override val viewModel: TextButtonViewModel) :
        InsuranceCardsItemLayout(R.layout.item_button), ViewModelHolder

    class TextWithIconItemLayout(override val viewModel: EditableImageTextItemViewModel) :
        InsuranceCardsItemLayout(R.layout.item_text_with_icon_editable), ViewModelHolder

    companion object {

        // Maps a layout id to the inflater of its view binding
        fun inflate(
            @LayoutRes layoutResId: Int,
        ): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = when (layoutResId) {
            // Each layoutId used by the three subclasses needs a branch here. A new subclass
            // without a matching branch would reach the else and throw.
            R.layout.item_button -> ItemButtonBinding::inflate
            R.layout.item_separator -> ItemSeparatorBinding::inflate
            R.layout.item_text_with_icon_editable -> ItemTextWithIconEditableBinding::inflate
            else -> throw UnsupportedOperationException("$layoutResId is not a supported type")
        }
    }
}
