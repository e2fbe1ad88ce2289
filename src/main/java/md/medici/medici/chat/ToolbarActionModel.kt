/*
 * Defines the chat toolbar's fixed actions as singleton objects, each with a view id, a string
 * title and a drawable icon passed through to SimpleTextIconModel.
 */
package md.medici.medici.chat

import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import com.medici.R
import md.medici.medici.picker.SimpleTextIconModel
import md.medici.medici.utils.Title

sealed class ToolbarActionModel(
  @IdRes override val id: Int,
  override val title: Title,
  @DrawableRes override val iconResId: Int
) : SimpleTextIconModel(
  id,
  title,
  iconResId
) {
  /**
   * Each action is an object, so there is one flag per action, shared by all its users; it starts
   * false.
   */
  override var clickable: Boolean = false
  override val enabled = true

  object EndConsultationAction : ToolbarActionModel(
    id = R.id.end_consult_button,
    title = Title.ResourceText(R.string.end_consultation),
    iconResId = R.drawable.ic_end_consult
  )

  /**
   * 0 is Android's null resource id, not a drawable.
   */
  object BillingOptionsAction : ToolbarActionModel(
    id = R.id.action_billing_options,
    title = Title.ResourceText(R.string.billing_options),
    iconResId = 0
  )

  object UpdateRateAction : ToolbarActionModel(
    id = R.id.update_rate_button,
    title = Title.ResourceText(R.string.update_rate),
    iconResId = R.drawable.ic_dollar_in_circle
  )
}
