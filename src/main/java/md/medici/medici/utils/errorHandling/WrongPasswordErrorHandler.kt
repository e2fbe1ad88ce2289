/*
 * Shows login errors. A 403 API error gets a spanned snackbar whose tap runs onClick. An error
 * with no displayable message is only logged, and any other error shows its message in a plain
 * snackbar.
 */
package md.medici.medici.utils.errorHandling

import android.view.View
import com.medici.R
import md.medici.medici.utils.AppException
import md.medici.medici.utils.CommonSnackbar
import md.medici.medici.utils.Snackbars
import timber.log.Timber

class WrongPasswordErrorHandler(override val view: View, private val onClick: () -> Unit) : SnackbarErrorHandler(view) {

    override fun handle(error: Throwable) {
        val message = getDisplayedMessage(error)
        when {
            error is AppException.ApiError && error.status == 403 -> {
                Snackbars.showSpanned(view, R.string.wrong_password_message, R.string.wrong_password_tap, onClick)
            }
            // Unlike the base class, no generic fallback text is shown here.
            message == null -> {
                Timber.e(error, "Message is null on login")
            }
            else -> {
                CommonSnackbar.make(view, message).show()
            }
        }
    }
}
