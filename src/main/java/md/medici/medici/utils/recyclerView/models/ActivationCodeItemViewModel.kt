/*
 * Row model for an activation code entry. Binding shows the name and code through setTextIfChanged
 * and makes a tap anywhere on the row's root invoke onEdit, setting a new listener on each bind.
 */
package md.medici.medici.utils.recyclerView.models

import md.medici.medici.binding.ActivationCodeItemBinding
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.setTextIfChanged

class ActivationCodeItemViewModel(
    val name: String,
    val code: String,
    val onEdit: () -> Unit
) : ViewBinder<ActivationCodeItemBinding> {
    override fun bind(binding: ActivationCodeItemBinding) {
        binding.setRootOnClickListener { onEdit() }
        binding.nameTextView.setTextIfChanged(name)
        binding.codeTextView.setTextIfChanged(code)
    }
}
