/*
 * Timber tree that sends each log call to Crashlytics as one breadcrumb line and records any
 * attached throwable as an exception.
 */
package md.medici.medici.utils

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {

    private fun Int.toPriorityLabel() =
        when (this) {
            Log.ASSERT -> "A"
            Log.DEBUG -> "D"
            Log.ERROR -> "E"
            Log.INFO -> "I"
            Log.VERBOSE -> "V"
            Log.WARN -> "W"
            else -> "U[$this]"
        }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        try {
            // For example, priority Log.WARN with tag "Net" gives "W/Net: message", and an
            // unlisted priority 9 gives "U[9]/Net: message".
            FirebaseCrashlytics.getInstance().log("${priority.toPriorityLabel()}/$tag: $message")
            t?.let { FirebaseCrashlytics.getInstance().recordException(it) }
        } catch (throwable: Exception) {
            throwable.printStackTrace()
        }
    }

}
