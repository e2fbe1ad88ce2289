/*
 * Installs a global RxJava error handler that logs errors no subscriber can receive and hands
 * every other error to the current thread's uncaught-exception handler.
 */
package md.medici.medici.utils

import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import timber.log.Timber

object RxJava {

    fun setupErrorHooks() {
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler { e ->
            if (e is UndeliverableException) {
                // Logged only and not rethrown, so such errors are swallowed here.
                Timber.e(e.cause, "Undeliverable exception")

            } else {
                if (e is OnErrorNotImplementedException) {
                    Timber.e(e.cause, "OnErrorNotImplemented for the error")
                }

                Thread.currentThread()
                    .apply { uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e) }
            }
        }
    }

}
