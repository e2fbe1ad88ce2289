/*
 * Row model for the profile info list that writes its label and value into a
 * ContactProfileInfoRowBinding; the value defaults to a dash when none is given.
 */
package md.medici.medici.main.contactProfile

import md.medici.medici.binding.ContactProfileInfoRowBinding
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.recyclerView.ViewBinder

data class ProfileInfoItemViewModel(
    val label: String,
    val value: String = "-",
) : ViewBinder<ContactProfileInfoRowBinding> {
    override fun bind(binding: ContactProfileInfoRowBinding) {
        binding.labelText.setTextIfChanged(label)
        binding.valueText.setTextIfChanged(value)
    }
}
