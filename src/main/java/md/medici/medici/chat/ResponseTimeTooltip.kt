/*
 * Describes the response time tooltip with a fixed title and description; every other tooltip
 * property comes from TooltipViewModel.
 */
package md.medici.medici.chat

import com.medici.R
import md.medici.medici.tooltipDialog.TooltipViewModel
import md.medici.medici.utils.Title

class ResponseTimeTooltip : TooltipViewModel() {
  override val title: Title.ResourceText = Title.ResourceText(R.string.response_time_tooltip_title)
  override val message: Title.ResourceText get() = description
  private val description = Title.ResourceText(R.string.response_time_tooltip_description)
}
