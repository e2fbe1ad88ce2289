/*
 * Supplies BasePicker's dialog as a bottom sheet and passes autoSelectSingle through to BasePicker
 * unchanged. The option view is shown alone, or placed under an inflated header when a title or
 * message is given.
 */
package md.medici.medici.picker

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import md.medici.medici.binding.BottomSheetHeaderBinding
import md.medici.medici.utils.setTextAndVisibility

class BottomSheetPicker(
    ctx: Context,
    autoSelectSingle: Boolean = false
) : BasePicker(ctx, autoSelectSingle) {

    override fun createDialog(context: Context, view: View, title: String?, message: String?): Dialog {
        val dialog = BottomSheetDialog(context)
        // The header is skipped only when both texts are null or empty; for example, a title with
        // a null message still gets the header, and each text goes through setTextAndVisibility.
        if (title.isNullOrEmpty() && message.isNullOrEmpty()) {
            dialog.setContentView(view)
        } else {
            val binding = BottomSheetHeaderBinding.inflate(LayoutInflater.from(context))
            binding.titleText.setTextAndVisibility(title)
            binding.messageText.setTextAndVisibility(message)
            binding.root.addView(view)
            dialog.setContentView(binding.root)
        }
        return dialog
    }
}
