/*
 * Binds a row with an icon, a title and a detail, applying one enabled state to the root and to
 * each child. Click handling and a view id are optional. hashCode fingerprints the displayed
 * content.
 */
package md.medici.medici.utils.recyclerView.models

import md.medici.medici.binding.ImageTextRowBinding
import md.medici.medici.utils.Title
import md.medici.medici.utils.extensions.setRootEnabled
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.recyclerView.ViewBinder
import md.medici.medici.utils.setId
import md.medici.medici.utils.setTitle
import md.medici.medici.utils.setVisible

class DetailedTextIconViewModel(
        val id: Int?,
        val title: Title,
        private val detail: Title,
        val iconResId: Int,
        val clickable: Boolean = true,
        val enabled: Boolean = true,
        val onClick: (() -> Unit)
): ViewBinder<ImageTextRowBinding> {

    /**
     * Covers id, both titles, the icon and enabled, but not clickable or onClick. A null id
     * contributes 0.
     */
    val hashCode by lazy {
        var result = id?.hashCode() ?: 0
        result = 31 * result + title.hashCode()
        result = 31 * result + detail.hashCode()
        result = 31 * result + iconResId
        result = 31 * result + enabled.hashCode()
        return@lazy result
    }

    override fun bind(binding: ImageTextRowBinding) = with(binding) {
        // A null id leaves the root's current id unchanged.
        id?.let { setId(root, it) }
        setRootEnabled(enabled)
        root.isClickable = clickable

        // A non-clickable row sets no listener here, so any listener left on a reused view stays
        // attached.
        if (clickable) {
            setRootOnClickListener { onClick() }
        }

        // An icon id of 0 or below hides the image and skips loading it.
        imageView.setVisible(iconResId > 0)

        if (iconResId > 0) {
            imageView.setImageResource(iconResId)
            imageView.isEnabled = enabled
        }

        titleTextView.setTitle(title)
        titleTextView.isEnabled = enabled
        detailsTextView.setTitle(detail)
        detailsTextView.isEnabled = enabled
    }

}
