/*
 * Maps any tooltip dialog action to Unit, dropping which action it was.
 */
package md.medici.medici.chat

import io.reactivex.functions.Function
import md.medici.medici.tooltipDialog.TooltipDialogAction

object ShowTooltipAction : Function<TooltipDialogAction, Unit> {
    override fun apply(t: TooltipDialogAction) = Unit
}
