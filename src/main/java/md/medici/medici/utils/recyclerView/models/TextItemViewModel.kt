/*
 * Binds an editable text row whose root and image button both call onEdit, so a tap on the row or
 * on the button starts the same edit action, while the text view shows text.
 */
package md.medici.medici.utils.recyclerView.models

import androidx.annotation.IdRes
import md.medici.medici.binding.RelativeImageButtonBinding
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.setId
import md.medici.medici.utils.setTextIfChanged

class TextItemViewModel(
    @IdRes
    val id: Int,
    val text: String,
    val onEdit: () -> Unit
) : ViewBinder<RelativeImageButtonBinding> {
    override fun bind(binding: RelativeImageButtonBinding) {
        setId(binding.root, id)
        binding.setRootOnClickListener { onEdit() }
        binding.imageButton.setOnClickListener { onEdit() }
        binding.textView.setTextIfChanged(text)
    }
}
