/*
 * Puts a single title into the message text of the empty-layout binding; being a data class,
 * instances with equal titles compare equal.
 */
package md.medici.medici.utils.recyclerView.models

import md.medici.medici.binding.ItemEmptyLayoutBinding
import md.medici.medici.utils.Title
import md.medici.medici.utils.setTitle
import md.medici.medici.utils.recyclerView.ViewBinder

data class ExternalPatientViewModel(val title: Title) : ViewBinder<ItemEmptyLayoutBinding> {

    override fun bind(binding: ItemEmptyLayoutBinding) {
        binding.messageText.setTitle(title)
    }
}
