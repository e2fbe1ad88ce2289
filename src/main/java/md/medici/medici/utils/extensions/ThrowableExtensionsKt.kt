/*
 * Classifies throwables as network-related or interrupted and chooses a user-facing message. The
 * AppException and RuntimeException overloads of causedByNetwork recurse into the cause chain.
 * getDisplayedMessage falls back to that check for types it does not map itself.
 */
package md.medici.medici.utils.extensions

import android.content.Context
import android.system.ErrnoException

import com.facebook.FacebookException
import com.medici.R
import com.stripe.android.exception.StripeException

import java.io.IOException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import md.medici.medici.utils.AppException
import md.medici.medici.utils.errorMessage

/**
 * The safe casts yield null for other types, and the nullable overloads return false on null, so
 * only matching types recurse into their cause.
 */
fun Throwable.causedByNetwork(): Boolean =
    when {
        (this as? AppException).causedByNetwork() -> true
        (this as? RuntimeException).causedByNetwork() -> true
        this is SocketException -> true
        this is SocketTimeoutException -> true
        this is UnknownHostException -> true
        this is ErrnoException -> true
        else -> false
    }

/**
 * An IOException counts as interrupted only when its message mentions cancellation.
 */
fun Throwable.isInterrupted(): Boolean =
    this is InterruptedException || this is IOException && this.isCancelled()

/**
 * Matches either spelling case-insensitively; a null message gives false.
 */
fun IOException.isCancelled(): Boolean =
    message?.let { it.contains("Canceled", true) || it.contains("Cancelled", true) } ?: false

/**
 * Unmapped throwables get the generic network text only when network-caused; otherwise null is
 * returned so the caller chooses a fallback.
 */
fun Throwable.getDisplayedMessage(context: Context): String? =
    when (this) {
        is AppException.ApiError -> this.errorMessage
        is AppException.ValidationError -> this.errorMessage
        is AppException.ValidationResultsError -> this.errorMessage(context, null)
        is AppException.LocalError -> this.message
        is AppException.BiometricError -> this.message
        is FacebookException -> context.getString(R.string.facebook_authorization_failed)
        is StripeException -> this.message
        else -> when {
            this.causedByNetwork() -> context.getString(R.string.network_error_occurred)
            else -> null
        }
    }

/**
 * Only NetworkError and UnknownError qualify, and only if their cause is itself network-related. A
 * NetworkError wrapping UnknownHostException gives true; one without a cause gives false.
 */
fun AppException?.causedByNetwork(): Boolean =
    when (this) {
        is AppException.NetworkError, is AppException.UnknownError -> when (cause?.causedByNetwork() == true) {
            true -> true
            else -> false
        }
        else -> false
    }

/**
 * Checks only the cause, never the exception itself; a null receiver or cause gives false.
 */
fun RuntimeException?.causedByNetwork(): Boolean =
    this?.cause?.causedByNetwork() == true
