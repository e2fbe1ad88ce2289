/*
 * Gives the current time in milliseconds from network-synced TrueTime once it is initialized,
 * otherwise from the device clock. initTrueTime starts a one-off background initialization and
 * returns a Disposable that the caller keeps to cancel it. The initialization waits for
 * connectivity, runs on the io scheduler, retries on network errors, and ends quietly on other
 * failures.
 */
package md.medici.medici.utils

import android.content.Context

import com.instacart.library.truetime.TrueTime

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.retryWhenNetworkError
import md.medici.medici.utils.networkStatus.ConnectionStatusService
import md.medici.medici.utils.networkStatus.ContinueWhenHasConnectionComposer

object TimeUtils {

    fun currentTime(): Long {
        // Under Robolectric, or before initialization finishes, the system clock is used, so
        // callers always get a value.
        return if (isRobolectricRunning() || !TrueTime.isInitialized()) {
            System.currentTimeMillis()
        } else {
            TrueTime.now().time
        }
    }

    fun initTrueTime(context: Context, connectionStatusService: ConnectionStatusService): Disposable {
        // If TrueTime is already initialized or Robolectric is running, an empty Disposable is
        // returned and no new initialization starts.
        return if (isRobolectricRunning() || TrueTime.isInitialized()) {
            Disposables.empty()
         } else {
            scheduleTrueTimeInit(context, connectionStatusService)
        }
    }

    private fun scheduleTrueTimeInit(context: Context, connectionStatusService: ConnectionStatusService): Disposable {
        return Observable.just(Unit)
                .compose(ContinueWhenHasConnectionComposer(connectionStatusService))
                .observeOn(Schedulers.io())
                .doOnNext {
                    // NTP sync with a 30000 ms connection timeout; the result is cached in shared
                    // preferences through the given context.
                    TrueTime.build()
                            .withLoggingEnabled(false)
                            .withConnectionTimeout(30000)
                            .withNtpHost("time.apple.com")
                            .withSharedPreferencesCache(context)
                            .initialize()
                }
                .retryWhenNetworkError(5000)
                .catchErrorJustComplete(null)
                .subscribe()
    }

}
