/*
 * Binds a button row by setting the root's id, a click listener that calls onClick, and the label
 * from a string resource; the class is open, so other row types can extend it.
 */
package md.medici.medici.utils.recyclerView.models

import androidx.annotation.IdRes
import androidx.annotation.StringRes
import md.medici.medici.binding.ItemButtonBinding
import md.medici.medici.utils.setId
import md.medici.medici.utils.recyclerView.ViewBinder

open class TextButtonViewModel(
    @IdRes
    val id: Int,
    @StringRes
    val textResource: Int,
    val onClick: () -> Unit
) : ViewBinder<ItemButtonBinding> {
    override fun bind(binding: ItemButtonBinding) {
        setId(binding.root, id)
        binding.button.setOnClickListener { onClick.invoke() }
        binding.button.setText(textResource)
    }
}
