package md.medici.medici.main.settings.profile.editEmail

import android.view.View
import com.medici.R
import md.medici.medici.utils.AppException
import md.medici.medici.utils.CommonSnackbar
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.errorMessage

class EmailErrorHandler(private val view: View) : ErrorHandler {

    override fun handle(error: Throwable) {
        // For API errors the message is the server's entry for the "email" field, when present; any other error
        // shows its own message.
        val message = when (error) {
            is AppException.ApiError -> error.response.invalidFields?.get("email") ?: error.errorMessage
            else -> error.message
        }
        CommonSnackbar.make(view, message ?: view.context.getString(R.string.unexpected_error_occurred)).show()
    }
}
