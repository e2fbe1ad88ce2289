/*
 * Defines the unmute and mute-duration menu choices. Each has a resource-text title, no icon (0)
 * and a null id, and is reported as non-clickable and enabled. Because all ids are null, the id
 * alone cannot tell these options apart.
 */
package md.medici.medici.chat.group

import com.medici.R
import md.medici.medici.picker.SimpleTextIconModel
import md.medici.medici.utils.Title

sealed class MuteOption(private val menuId: Int?, override val title: Title) :
    SimpleTextIconModel(menuId, title, 0) {

    override val id: Int? get() = menuId

    override val clickable: Boolean = false

    override val enabled = true

    class UnmuteOption : MuteOption(null, Title.ResourceText(R.string.unmute))

    class MuteOneHourOption : MuteOption(null, Title.ResourceText(R.string.mute_one_hour))

    class MuteOneDayOption : MuteOption(null, Title.ResourceText(R.string.mute_one_day))

    class MuteForeverOption : MuteOption(null, Title.ResourceText(R.string.mute_forever))
}
