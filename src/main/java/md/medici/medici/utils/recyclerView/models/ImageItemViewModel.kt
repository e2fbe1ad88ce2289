/*
 * Loads a drawable resource into the image of the payments footer layout and, when an id is given,
 * assigns it to the root view.
 */
package md.medici.medici.utils.recyclerView.models

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import md.medici.medici.binding.ItemPaymentsFooterBinding
import md.medici.medici.utils.loadImageResource
import md.medici.medici.utils.setId
import md.medici.medici.utils.recyclerView.ViewBinder

class ImageItemViewModel(
        @IdRes
        val id: Int? = null,
        @DrawableRes
        val drawable: Int
) : ViewBinder<ItemPaymentsFooterBinding> {
    override fun bind(binding: ItemPaymentsFooterBinding) {
        // A null id leaves whatever id the root view already has.
        id?.let { setId(binding.root, it) }
        binding.imageView.loadImageResource(drawable)
    }
}
