/*
 * Shows a single-choice gender dialog and reports the result as a cold Observable. Each
 * subscription opens its own dialog. Save emits the chosen gender and then completes. Cancel or
 * dismissal completes with no value.
 */
package md.medici.medici.genderPicker

import android.content.Context
import android.view.ContextThemeWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.medici.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposables
import md.medici.medici.data.dto.Gender
import md.medici.medici.data.dto.textRes

class GenderPicker(val context: Context) {

    fun selectGender(selectedGender: Gender?): Observable<Gender> =
        Observable
            .create<Gender> { observer ->
                val genders = arrayOf(Gender.MALE, Gender.FEMALE)
                // Current choice in the dialog, emitted when the user saves
                var currentGender = selectedGender ?: Gender.MALE
                // The checked row comes from the ordinal, and a tap maps its index back through
                // Gender.values(). Rows 0 and 1 therefore match MALE and FEMALE only while those
                // are the first two enum constants. AppTheme styles the dialog whatever theme the
                // given context has.
                val dialog = MaterialAlertDialogBuilder(
                    ContextThemeWrapper(
                        context,
                        R.style.AppTheme
                    )
                )
                    .setTitle(R.string.gender)
                    .setSingleChoiceItems(
                        genders.map { context.getString(it.textRes) }.toTypedArray(),
                        currentGender.ordinal
                    ) { _, selectedIndex -> currentGender = Gender.values()[selectedIndex] }
                    .setNegativeButton(R.string.cancel) { _, _ -> observer.onComplete() }
                    .setPositiveButton(R.string.save) { _, _ ->
                        observer.onNext(currentGender)
                        // Completing disposes the emitter, which runs the dismiss action below.
                        // The dismiss listener's later onComplete is then ignored, so only one
                        // terminal event reaches the subscriber.
                        observer.onComplete()
                    }
                    .setOnDismissListener { observer.onComplete() }
                    .show()
                // Disposing early closes the dialog too. show() runs inside subscribe, so
                // subscribing must happen on the UI thread.
                observer.setDisposable(Disposables.fromAction { dialog.dismiss() })
            }
}
