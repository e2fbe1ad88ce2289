/*
 * Row model that writes its text into the tick item's text view through setTextIfChanged rather
 * than setting the text unconditionally.
 */
package md.medici.medici.utils.recyclerView.models

import md.medici.medici.binding.ItemActivationCodeTickBinding
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.setTextIfChanged

class ActivationCodeItemTickViewModel(
    val text: String
) : ViewBinder<ItemActivationCodeTickBinding> {
    override fun bind(binding: ItemActivationCodeTickBinding) {
        binding.textView.setTextIfChanged(text)
    }
}
