/*
 * Base handler that turns an error into display text through the context-based extension and shows
 * it in a snackbar on the given view; subclasses reuse getDisplayedMessage and override handle.
 */
package md.medici.medici.utils.errorHandling

import android.view.View
import com.medici.R
import md.medici.medici.utils.CommonSnackbar
import md.medici.medici.utils.extensions.getDisplayedMessage as displayedMessageOf
import timber.log.Timber

open class SnackbarErrorHandler(open val view: View) : ErrorHandler {

    fun getDisplayedMessage(error: Throwable): String? = error.displayedMessageOf(view.context)

    override fun handle(error: Throwable) {
        // A null message falls back to the generic unexpected-error string, so a snackbar is still
        // attempted.
        val message = getDisplayedMessage(error) ?: view.context.getString(R.string.unexpected_error_occurred)
        try {
            CommonSnackbar.make(view, message).show()
        } catch (exception: Exception) {
            Timber.e(exception, "Unable to show message: $message")
        }
    }
}
