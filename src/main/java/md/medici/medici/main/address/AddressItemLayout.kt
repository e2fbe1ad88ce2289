/*
 * Binds each address list item to its row layout. The companion maps a layout id back to the
 * matching view binding inflate function.
 */
package md.medici.medici.main.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.medici.R
import md.medici.medici.binding.ItemAddressAutocompleteBinding
import md.medici.medici.binding.ItemButtonBinding
import md.medici.medici.utils.recyclerView.LayoutIdProvider
import md.medici.medici.utils.recyclerView.ViewModelHolder
import md.medici.medici.utils.recyclerView.models.AutocompletePlaceViewModel
import md.medici.medici.utils.recyclerView.models.TextButtonViewModel

/**
 * Each subtype fixes its layout id; inflate maps that id back to a binding.
 */
sealed class AddressItemLayout(override val layoutId: Int) : LayoutIdProvider {

    companion object {

        /**
         * Returns a function reference rather than a binding, so the caller supplies the inflater,
         * parent and attach flag. An id outside these two layouts throws
         * UnsupportedOperationException.
         */
        fun inflate(layoutId: Int): (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
            return when (layoutId) {
                R.layout.item_address_autocomplete -> ItemAddressAutocompleteBinding::inflate
                R.layout.item_button -> ItemButtonBinding::inflate
                else -> throw UnsupportedOperationException("$layoutId is not a supported type")
            }
        }
    }

    /**
     * Fixing the layout in the subtype means the item type alone decides which inflate branch is
     * used.
     */
    class AutocompleteItemLayout(override val viewModel: AutocompletePlaceViewModel) :
        AddressItemLayout(R.layout.item_address_autocomplete), ViewModelHolder

    class ButtonItemLayout(override val viewModel: TextButtonViewModel) :
        AddressItemLayout(R.layout.item_button), ViewModelHolder
}
