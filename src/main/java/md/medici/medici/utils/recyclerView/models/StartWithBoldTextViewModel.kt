/*
 * Binds a row showing fullText with its boldText part made bold through withBoldSubstring, and
 * routes taps on the root to onClick.
 */
package md.medici.medici.utils.recyclerView.models

import md.medici.medici.binding.ItemStartWithBoldTextBinding
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.extensions.withBoldSubstring
import md.medici.medici.utils.recyclerView.ViewBinder

class StartWithBoldTextViewModel(
    val fullText: String,
    val boldText: String,
    val onClick: () -> Unit
) : ViewBinder<ItemStartWithBoldTextBinding> {
    override fun bind(binding: ItemStartWithBoldTextBinding) {
        // The listener is set again on each bind, so a reused view calls this instance's callback.
        binding.setRootOnClickListener {
            onClick.invoke()
        }
        binding.root.text = fullText.withBoldSubstring(boldText)
    }
}
