/*
 * Supplies BasePicker's dialog as a Material alert dialog, with the builder's title and message
 * above the passed option view as the dialog body.
 */
package md.medici.medici.picker

import android.app.Dialog
import android.content.Context
import android.view.View
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class AlertDialogPicker(
    ctx: Context
) : BasePicker(ctx) {

    override fun createDialog(context: Context, view: View, title: String?, message: String?): Dialog {
        return MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setMessage(message)
            .setView(view)
            .create()
    }
}
