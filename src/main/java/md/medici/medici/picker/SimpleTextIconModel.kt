/*
 * A picker row model with a fixed title and icon that is always enabled and clickable.
 */
package md.medici.medici.picker

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import md.medici.medici.binding.TextWithIconItemBinding
import md.medici.medici.utils.Title

open class SimpleTextIconModel(
    @param:IdRes override val id: Int?,
    override val title: Title,
    @param:DrawableRes override val iconResId: Int
) : TextIconModel<TextWithIconItemBinding> {

    override val enabled: Boolean = true
    override val clickable: Boolean = true

    /**
     * Passes the row's root, text and image views to the shared bindContent.
     */
    override fun bind(binding: TextWithIconItemBinding) {
        bindContent(binding.root, binding.textView, binding.imageView)
    }
}
