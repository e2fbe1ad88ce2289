/*
 * Wraps a delete-pet confirmation dialog in an Observable that emits true for Delete and false for
 * Cancel or any other dismissal, then completes; each subscription shows a new dialog.
 */
package md.medici.medici.main.settings.pet

import android.content.Context
import android.view.ContextThemeWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.medici.R
import io.reactivex.Observable

class DeletePetConfirmation(val context: Context, val name: String) {
    fun show() : Observable<Boolean> {
        return Observable.create { observer ->
            MaterialAlertDialogBuilder(ContextThemeWrapper(context, R.style.AppTheme))
                .setTitle(context.getString(R.string.delete_pet_title, name))
                .setMessage(R.string.delete_pet_message)
                .setNegativeButton(R.string.cancel, { _, _ ->
                    observer.onNext(false)
                    observer.onComplete()
                })
                .setPositiveButton(R.string.delete, { _, _ ->
                    observer.onNext(true)
                    observer.onComplete()
                })
                .setOnDismissListener {
                    // A button click also dismisses the dialog, but the emitter has already
                    // completed by then, so this false is dropped.
                    observer.onNext(false)
                    observer.onComplete()
                }
                .create().show()
        }
    }
}
