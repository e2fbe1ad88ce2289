/*
 * Row model for an address autocomplete suggestion. bind sets the root view's id from id through
 * setId, shows the two lines of text via setTextIfChanged and forwards taps on the root to onEdit.
 */
package md.medici.medici.utils.recyclerView.models

import androidx.annotation.IdRes
import md.medici.medici.binding.ItemAddressAutocompleteBinding
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.setId
import md.medici.medici.utils.setTextIfChanged

class AutocompletePlaceViewModel(
    @IdRes val id: Int,
    val firstLine: String,
    val secondLine: String,
    val onEdit: () -> Unit
) : ViewBinder<ItemAddressAutocompleteBinding> {
    override fun bind(binding: ItemAddressAutocompleteBinding) {
        setId(binding.root, id)
        binding.setRootOnClickListener { onEdit() }
        binding.firstLineTextView.setTextIfChanged(firstLine)
        binding.secondLineTextView.setTextIfChanged(secondLine)
    }
}
