/*
 * A text-and-icon row that runs the given action when clicked; clickable defaults to true, so
 * bindContent attaches the click listener unless false is passed.
 */
package md.medici.medici.picker

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import md.medici.medici.utils.Title

class CallbackTextIconModel(@IdRes override val id: Int?, override val title: Title, @DrawableRes override val iconResId: Int,
                            override val clickable: Boolean = true, override val enabled: Boolean = true,
                            private val action: () -> Unit
) : SimpleTextIconModel(id, title, iconResId) {
    override fun onClick() {
        action()
    }
}
