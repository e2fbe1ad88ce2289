/*
 * Generic binder that makes any binding's root clickable, running onClick.
 */
package md.medici.medici.utils.recyclerView.models

import androidx.annotation.IdRes
import androidx.viewbinding.ViewBinding
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.recyclerView.ViewBinder

class ButtonViewModel(
    @IdRes val id: Int? = null,
    private val onClick: () -> Unit
) : ViewBinder<ViewBinding> {
    override fun bind(binding: ViewBinding) {
        // A null id leaves the root's current id untouched, including one set by an earlier bind
        // of a recycled view.
        id?.let {
            binding.root.id = it
        }
        binding.setRootOnClickListener { onClick() }
    }
}
