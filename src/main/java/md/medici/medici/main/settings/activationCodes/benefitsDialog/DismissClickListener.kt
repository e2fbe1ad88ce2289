/*
 * Done-button listener that closes the dialog and signals its emitter.
 */
package md.medici.medici.main.settings.activationCodes.benefitsDialog

import android.content.DialogInterface
import io.reactivex.ObservableEmitter

internal class DismissClickListener(private val emitter: ObservableEmitter<Unit>) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // onNext comes before onComplete so takeLast(1) has an item to pass on.
        emitter.onNext(Unit)
        emitter.onComplete()
    }
}
