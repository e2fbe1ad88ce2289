/*
 * Tooltip model that puts a caller-supplied, possibly null message under the fixed chat_collab
 * header, at start and top gravity.
 */
package md.medici.medici.chat

import android.view.Gravity
import com.medici.R
import md.medici.medici.tooltipDialog.TooltipViewModel
import md.medici.medici.utils.Title

class ChatTooltip(override val message: Title?) : TooltipViewModel() {

	private val headerTitle = Title.ResourceText(R.string.chat_collab)

	override val title: Title.ResourceText
		get() = headerTitle

	/**
	 * START rather than LEFT, so the placement mirrors in right-to-left layouts.
	 */
	private val gravity = Gravity.START

	override val horizontalGravity: Int
		get() = gravity

	override val verticalGravity: Int
		get() = Gravity.TOP
}
