/*
 * Binds an editable row with a leading image, a title and a trailing edit button. The edit
 * button's tint and icon show an alert state, and tapping anywhere on the row calls onEdit.
 */
package md.medici.medici.utils.recyclerView.models

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import com.medici.R
import md.medici.medici.binding.ItemTextWithIconEditableBinding
import md.medici.medici.utils.Title
import md.medici.medici.utils.setId
import md.medici.medici.utils.setTitle
import md.medici.medici.utils.extensions.rootContext
import md.medici.medici.utils.extensions.setRootOnClickListener
import md.medici.medici.utils.extensions.setTintAttr
import md.medici.medici.utils.recyclerView.ViewBinder

class EditableImageTextItemViewModel(
        @IdRes
        val id: Int,
        val title: Title,
        @DrawableRes
        val image: Int,
        @ColorRes
        val alertColor: Int? = null,
        @DrawableRes
        val alertIcon: Int = R.drawable.ic_chevron_right,
        val onEdit: () -> Unit
) : ViewBinder<ItemTextWithIconEditableBinding> {
    override fun bind(binding: ItemTextWithIconEditableBinding) {
        setId(binding.root, id)
        binding.setRootOnClickListener { onEdit() }
        // alertColor selects the tint in three ways. Null applies the theme attribute
        // labelColorInactive, 0 passes null to setTintAttr, and any other value is read as a color
        // resource and set directly as the tint list.
        if (alertColor == null) {
            binding.editButton.setTintAttr(binding.rootContext, R.attr.labelColorInactive)
        } else if (alertColor == 0) {
            binding.editButton.setTintAttr(binding.rootContext, null)
        } else {
            binding.editButton.imageTintList = ContextCompat.getColorStateList(
                    binding.rootContext,
                    alertColor
            )
        }
        // The icon is always set, using the chevron unless another alertIcon is given.
        binding.editButton.setImageResource(alertIcon)
        binding.imageView.setImageResource(image)
        binding.textView.setTitle(title)
    }
}
