/*
 * Defines the two payment menu options, delete and set as default, as SimpleTextIconModel items
 * with no view id, a resource title and a fixed drawable.
 */
package md.medici.medici.main.settings.payment

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import com.medici.R
import md.medici.medici.picker.SimpleTextIconModel
import md.medici.medici.utils.Title

sealed class PaymentOption(
    @IdRes override val id: Int?,
    override val title: Title,
    @DrawableRes override val iconResId: Int
) : SimpleTextIconModel(id, title, iconResId) {

    /**
     * Both options are overridden to be non-clickable and always enabled.
     */
    override val clickable: Boolean = false

    override val enabled: Boolean = true

    /**
     * The caller passes the title resource, so the delete label can vary, while SetDefaultOption's
     * label is fixed.
     */
    class DeleteOption(@StringRes title: Int) : PaymentOption(
        null,
        Title.ResourceText(title),
        R.drawable.ic_delete_white
    )

    class SetDefaultOption : PaymentOption(
        null,
        Title.ResourceText(R.string.set_as_default),
        R.drawable.ic_star_black_24dp
    )
}
