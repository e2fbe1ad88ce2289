/*
 * Binds a section header with a title and an optional button, each shown or hidden according to
 * its string resource. The button runs the optional onClick lambda.
 */
package md.medici.medici.main.home.recyclerView

import androidx.annotation.StringRes
import md.medici.medici.binding.ItemHomeSectionBinding
import md.medici.medici.utils.setTextAndVisibility
import md.medici.medici.utils.recyclerView.ViewBinder

data class HomeSectionViewModel(
    @StringRes
    val textRes: Int = 0,
    @StringRes
    val buttonRes: Int = 0,
    val onClick: (() -> Unit)? = null
) : ViewBinder<ItemHomeSectionBinding> {

    /**
     * onClick is left out, so sections with the same two resources hash alike even when their
     * actions differ.
     */
    val hashCode by lazy { textRes * 31 + buttonRes }

    override fun bind(binding: ItemHomeSectionBinding) {
        binding.sectionTextView.setTextAndVisibility(textRes)
        binding.button.setTextAndVisibility(buttonRes)
        // The listener is set even when onClick is null, and a tap then does nothing.
        binding.button.setOnClickListener { onClick?.invoke() }
    }
}
