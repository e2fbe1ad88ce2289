/*
 * Defines the entries of the chat's add menu. Each entry passes a view id, a string-resource title
 * and a drawable icon up to SimpleTextIconModel. Because the class is sealed, only the two nested
 * models can be entries.
 */
package md.medici.medici.chat

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import com.medici.R
import md.medici.medici.picker.SimpleTextIconModel
import md.medici.medici.utils.Title

sealed class ChatAddItemModel(
        @IdRes private val itemId: Int,
        override val title: Title,
        @DrawableRes override val iconResId: Int
) : SimpleTextIconModel(itemId, title, iconResId) {

    class AddPaymentModel : ChatAddItemModel(
            R.id.add_payment_button,
            Title.ResourceText(R.string.add_payment_method),
            R.drawable.ic_credit_card)

    class AddActivationModel : ChatAddItemModel(
            R.id.add_activation_button,
            Title.ResourceText(R.string.add_activation_code),
            R.drawable.ic_activation_codes)


    /**
     * The view id given to the constructor also serves as the model id.
     */
    override val id: Int
        get() = itemId

    override val clickable: Boolean = false
    override val enabled: Boolean = true
}
