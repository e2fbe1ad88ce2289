/*
 * Defines chat menu options that pair a resource-text title with a drawable icon. Both options
 * pass a null menu id, so id returns null, and every option is reported as non-clickable and
 * enabled.
 */
package md.medici.medici.chat.group

import androidx.annotation.DrawableRes
import com.medici.R
import md.medici.medici.picker.SimpleTextIconModel
import md.medici.medici.utils.Title

sealed class IconMenuOption(
    private val menuId: Int?,
    override val title: Title,
    @DrawableRes override val iconResId: Int
) : SimpleTextIconModel(menuId, title, iconResId) {

    override val clickable: Boolean
        get() = false

    override val enabled: Boolean
        get() = true

    override val id: Int? get() = menuId

    class AddMembersOption : IconMenuOption(
        null,
        Title.ResourceText(R.string.add_new_members),
        R.drawable.ic_person_add
    )

    class CreateGroupOption : IconMenuOption(
        null,
        Title.ResourceText(R.string.create_new_group),
        R.drawable.ic_group
    )
}
