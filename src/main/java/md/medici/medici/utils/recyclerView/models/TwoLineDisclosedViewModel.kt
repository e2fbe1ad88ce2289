/*
 * Binds a list item with a primary title and a secondary description, and shows the logo image
 * only when disclosed is true.
 */
package md.medici.medici.utils.recyclerView.models

import android.view.View
import md.medici.medici.binding.ListItemBinding
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.setVisible

class TwoLineDisclosedViewModel(
    private val title: String,
    private val description: String,
    private val disclosed: Boolean,
    private val onClick: ((View) -> Unit)?
) : ViewBinder<ListItemBinding> {
    override fun bind(binding: ListItemBinding) {
        // A null onClick is passed on as a null listener instead of skipping the call.
        binding.setRootOnClickListener(onClick?.let { View.OnClickListener(it) })
        binding.logoImageView.setVisible(disclosed)
        binding.primaryText.setTextIfChanged(title)
        binding.secondaryText.setTextIfChanged(description)
    }
}
