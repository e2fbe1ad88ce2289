package md.medici.medici.main.settings.profile.editEmail

import android.view.View
import md.medici.medici.utils.AppException
import md.medici.medici.utils.CommonSnackbar
import md.medici.medici.utils.errorHandling.ErrorHandler

class EmailErrorHandler(private val view: View) : ErrorHandler {

    override fun handle(error: Throwable) {
        // For API errors the message is the server's entry for the "email" field; any other error
        // shows its own message.
        val message = when (error) {
            is AppException.ApiError -> error.response.invalidFields!!["email"]
            else -> error.message
        }
        CommonSnackbar.make(view, message!!).show()
    }
}
