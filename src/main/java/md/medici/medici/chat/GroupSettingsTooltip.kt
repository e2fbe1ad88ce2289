/*
 * Tooltip model with fixed string-resource title and message.
 */
package md.medici.medici.chat

import com.medici.R
import md.medici.medici.tooltipDialog.TooltipViewModel
import md.medici.medici.utils.Title

class GroupSettingsTooltip : TooltipViewModel() {

	override val title = Title.ResourceText(R.string.group_settings)

	/**
	 * Because this is a getter, it can read tooltip before its declaration.
	 */
	override val message: Title.ResourceText
		get() = tooltip

	private val tooltip = Title.ResourceText(R.string.group_settings_tooltip)

}
