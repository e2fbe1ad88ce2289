/*
 * Holds a replayable version-alert flag and decides whether alerts are suppressed.
 * showVersionAlert pushes true into a BehaviorSubject, so late observers still receive it, and
 * repeated values are dropped. Alerts are suppressed when notifications are disabled or a call is
 * active.
 */
package md.medici.medici.utils

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton
import md.medici.medici.call.CallManager

@Singleton
class VersionAlertController
@Inject constructor(private val callManager: CallManager, private val environmentSelector: ApiConfig) {

    private val versionAlertSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()
    private val versionAlerts: Observable<Boolean> = versionAlertSubject.distinctUntilChanged()

    fun showVersionAlert() = versionAlertSubject.onNext(true)

    fun isAlertSuppressed(): Boolean = !environmentSelector.isNotificationsEnabled ||
        callManager.hasActiveCall()

    fun observeVersionAlerts(): Observable<Boolean> = versionAlerts
}
