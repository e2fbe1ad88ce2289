/*
 * Binds an FAQ button that shows a string resource and passes its link to the listener when the
 * root view is tapped.
 */
package md.medici.medici.main.home.recyclerView

import androidx.annotation.StringRes
import md.medici.medici.binding.HomeFaqButtonBinding
import md.medici.medici.main.home.HomeActions
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.recyclerView.ViewBinder

data class HomeFaqItemViewModel(
    @StringRes
    val textRes: Int,
    val link: String,
    val listener: HomeActions,
) : ViewBinder<HomeFaqButtonBinding> {

    /**
     * Hashes textRes times 31 plus the link hash, and computes this once, on first access.
     */
    val hashCode by lazy { textRes * 31 + link.hashCode() }

    override fun bind(binding: HomeFaqButtonBinding) {
        binding.textView.setText(textRes)
        binding.setRootOnClickListener { listener.onLink(link) }
    }
}
