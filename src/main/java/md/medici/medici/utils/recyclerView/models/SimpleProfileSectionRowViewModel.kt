/*
 * Fills a profile row with a header from a string resource, a text value and a progress bar that
 * shows until loaded is true; text and loaded are mutable so one instance can be rebound.
 */
package md.medici.medici.utils.recyclerView.models

import android.animation.LayoutTransition
import android.view.ViewGroup
import androidx.annotation.StringRes
import md.medici.medici.binding.ItemProfileSectionSimpleBinding
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.setTextIfChanged
import md.medici.medici.utils.setVisible

class SimpleProfileSectionRowViewModel(
    @StringRes val header: Int,
    var text: String,
    var loaded: Boolean = true
) : ViewBinder<ItemProfileSectionSimpleBinding> {
    override fun bind(binding: ItemProfileSectionSimpleBinding) {
        (binding.root as ViewGroup).layoutTransition = if (loaded) null else LayoutTransition()
        binding.headerText.setText(header)
        binding.priceText.setTextIfChanged(text)
        binding.progressBar.setVisible(!loaded)
    }
}
