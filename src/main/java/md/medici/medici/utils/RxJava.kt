package md.medici.medici.utils

import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException

object RxJava {

    fun setupErrorHooks() {
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler { e ->
            if (e is UndeliverableException) {
                // Undeliverable errors arrive after a stream has ended or been disposed, so they
                // are only logged, never rethrown.
                l.a.a_2.e(e.cause, "Undeliverable exception")

            } else {
                if (e is OnErrorNotImplementedException) {
                    l.a.a_2.e(e.cause, "OnErrorNotImplemented for the error")
                }

                // Everything else goes to the current thread's uncaught-exception handler; nothing
                // happens if none is set.
                Thread.currentThread()
                    .apply { uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), e) }
            }
        }
    }

}
