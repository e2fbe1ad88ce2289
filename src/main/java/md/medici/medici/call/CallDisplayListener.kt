/*
 * Wakes the screen and launches the call activity for each incoming call that CallManager reports.
 * The subscription is made once, in the constructor of this singleton, and is never disposed, so
 * it lasts as long as the object. switchMap drops a launch still in progress when a newer incoming
 * call arrives. Launch errors are logged and turned into completion, so the outer stream keeps
 * running.
 */
package md.medici.medici.call

import android.content.Context
import android.os.PowerManager

import androidx.core.content.getSystemService

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

import md.medici.medici.data.useCases.call.LaunchCallActivity
import md.medici.medici.data.useCases.call.LaunchCallActivityHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete

@Singleton
class CallDisplayListener @Inject constructor(
    context: Context,
    callManager: CallManager,
    launchCallActivityHandler: LaunchCallActivityHandler
) {
    init {
        callManager.observeIncomingCall()
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap {
                // The incoming-call value doubles as the wake lock tag; if PowerManager is
                // unavailable, no lock is taken but the launch still goes ahead.
                val wakeLock = context.getSystemService<PowerManager>()
                    ?.newWakeLock(
                        PowerManager.FULL_WAKE_LOCK or
                                PowerManager.ACQUIRE_CAUSES_WAKEUP, it
                    )
                // Wake the screen for at most 10 seconds while the call screen is launched
                wakeLock?.acquire(10_000)
                launchCallActivityHandler
                    .execute(
                        LaunchCallActivity(
                            it,
                            false
                        )
                    )
                    .doOnError {
                        Timber.e(
                            it,
                            "WTF: Unable to launch activity (probably Android 8 restrictions)"
                        )
                    }
                    .catchErrorJustComplete(null)
            }
            .subscribe()
    }

}
