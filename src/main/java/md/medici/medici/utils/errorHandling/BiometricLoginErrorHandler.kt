/*
 * Shows a snackbar for a failed biometric login. A 403 API error gets the fixed
 * wrong-biometric-password text and triggers the callback. Any other error shows its displayed
 * message. If making or showing the snackbar throws, the error is logged and not rethrown.
 */
package md.medici.medici.utils.errorHandling

import android.view.View
import com.medici.R
import md.medici.medici.utils.AppException
import md.medici.medici.utils.CommonSnackbar
import timber.log.Timber

class BiometricLoginErrorHandler(override val view: View, private val onBiometricLoginError: () -> Unit) : SnackbarErrorHandler(view) {

    override fun handle(error: Throwable) {
        val message = getDisplayedMessage(error)
        try {
            if (error is AppException.ApiError && error.status == 403) {
                CommonSnackbar.make(view, R.string.wrong_biometric_password_message)
                        .setDuration(0)
                        .show()
                // Runs only after show() returns; if the snackbar code throws, the catch below
                // skips this callback.
                onBiometricLoginError.invoke()
            } else {
                CommonSnackbar.make(view, message!!).show()
            }
        } catch (exception: Exception) {
            Timber.e(exception, "Unable to show message: $message")
        }
    }
}
