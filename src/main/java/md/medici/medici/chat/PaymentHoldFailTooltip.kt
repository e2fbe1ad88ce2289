/*
 * Describes a tooltip that reports a failed payment hold, with fixed title, message and OK button
 * texts.
 */
package md.medici.medici.chat

import com.medici.R
import md.medici.medici.tooltipDialog.TooltipViewModel
import md.medici.medici.utils.Title

class PaymentHoldFailTooltip : TooltipViewModel() {
  override val title: Title.ResourceText = Title.ResourceText(R.string.payment_hold_fail)
  override val message: Title.ResourceText = Title.ResourceText(R.string.payment_hold_fail_message)
  /**
   * Returns dismissible, which is fixed to true.
   */
  override val visible: Boolean get() = dismissible
  override val buttonTitle: Title.ResourceText get() = okButton
  private val okButton = Title.ResourceText(R.string.ok)
  private val dismissible = true
}
