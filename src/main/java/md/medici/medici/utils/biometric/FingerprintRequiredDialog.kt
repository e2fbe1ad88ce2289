/*
 * Shows a dialog asking the user to add a fingerprint and reports the outcome as a Boolean through
 * the inherited subject. The cancel button and the cancel listener emit false and complete. The
 * settings button appears only when some settings screen resolves. It opens that screen for a
 * result and, after the user returns, emits whether a fingerprint is now available. Errors from
 * the launch go to a handler that logs them with the device manufacturer.
 */
package md.medici.medici.utils.biometric

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.ContextThemeWrapper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.medici.R
import com.petarmarijanovic.rxactivityresult.RxActivityResult
import md.medici.medici.utils.isHuawei
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.bindTo
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.rx.DialogObservableSource
import timber.log.Timber

class FingerprintRequiredDialog(
    val context: Context,
    val activityResult: RxActivityResult,
    val provider: FingerprintProvider
) : DialogObservableSource<Boolean>() {

    private fun settingsIntent(context: Context): Intent? {
        val pm = context.packageManager
        val settings = Intent(Settings.ACTION_SETTINGS)
        // Built lazily, so the enrollment intent is only created when the earlier version and
        // device checks in the condition pass.
        val fingerPrintIntent by lazy {
            Intent(Settings.ACTION_FINGERPRINT_ENROLL)
        }
        return when {
            // Prefers the enrollment screen on API 28+ when the device check passes and it
            // resolves, then general settings; null means the dialog shows no positive button.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !isHuawei() &&
                    fingerPrintIntent.resolveActivity(pm) != null -> fingerPrintIntent
            settings.resolveActivity(pm) != null -> settings
            else -> null
        }
    }

    /**
     * Built on first access, so settingsIntent runs once and the button layout stays fixed for the
     * dialog's lifetime.
     */
    override val dialog: Dialog by lazy {
        val intent = settingsIntent(context)
        MaterialAlertDialogBuilder(ContextThemeWrapper(context, R.style.AppTheme))
            .setTitle(R.string.add_fingerprint)
            .setMessage(R.string.add_fingerprint_message)
            .setNegativeButton(R.string.cancel) { _, _ ->
                subject.onNext(false)
                subject.onComplete()
            }.also { b ->
                if (intent != null) {
                    b.setPositiveButton(R.string.go_settings) { _, _ ->
                        activityResult.start(intent)
                                .toObservable()
                                .catchErrorJustComplete(object : ErrorHandler {
                                    override fun handle(error: Throwable) {
                                        Timber.e(
                                            error,
                                            "Somehow managed to crash on '${Build.MANUFACTURER}'"
                                        )
                                    }
                                })
                                .map { provider.isFingerprintAvailable(context) }
                                .bindTo(subject)
                                .untilDismiss()
                    }
                }
            }.setOnCancelListener {
                subject.onNext(false)
                subject.onComplete()
            }.create()
    }
}
