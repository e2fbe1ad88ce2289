package logging.core

import timber.log.Timber

/**
 * The app's log, written through Timber (whatever trees the application planted).
 */
object Logger {

    fun debug(message: String) {
        Timber.d(message)
    }

    fun log(message: String) {
        Timber.i(message)
    }

    fun warn(message: String) {
        Timber.w(message)
    }

    fun error(message: String) {
        Timber.e(message)
    }

    fun error(throwable: Throwable) {
        Timber.e(throwable)
    }

    fun e(throwable: Throwable, message: String) {
        Timber.e(throwable, message)
    }
}
