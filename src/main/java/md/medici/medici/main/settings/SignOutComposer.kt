/*
 * Turns each upstream Unit into a themed sign-out confirmation dialog, emitting true on confirm
 * and false on cancel. flatMap opens one dialog per trigger, so overlapping triggers each get
 * their own dialog.
 */
package md.medici.medici.main.settings

import android.content.Context
import android.view.ContextThemeWrapper

import androidx.annotation.StringRes

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.medici.R

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class SignOutComposer(
    val context: Context,
    @StringRes val message: Int
) : ObservableTransformer<Unit, Boolean> {

    override fun apply(upstream: Observable<Unit>): ObservableSource<Boolean> {
        return upstream
            .flatMap { showSignOutConfirmation() }
    }

    /**
     * The dialog is built and shown inside create on each subscription, so subscribe on the main
     * thread. Dismissing without pressing a button completes the stream with no value.
     */
    private fun showSignOutConfirmation(): Observable<Boolean> {
        return Observable.create<Boolean> { emitter ->
            MaterialAlertDialogBuilder(ContextThemeWrapper(context, R.style.AppTheme))
                    .setTitle(context.getString(R.string.sign_out) + "?")
                    .setMessage(message)
                    .setNegativeButton(R.string.cancel) { _, _ ->
                        emitter.onNext(false)
                        // Completing right after the choice ends this inner stream for flatMap.
                        // The dismiss listener's later onComplete is then ignored by the emitter.
                        emitter.onComplete()
                    }.setPositiveButton(R.string.sign_out) { _, _ ->
                        emitter.onNext(true)
                        // Same pattern as the cancel branch: a single true, then completion.
                        emitter.onComplete()
                    }.setOnDismissListener { emitter.onComplete() }
                    .create().show()
        }
    }
}
