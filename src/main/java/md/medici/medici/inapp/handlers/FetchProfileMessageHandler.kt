/*
 * Handles an in-app push message. For the FETCH_PROFILE type it reloads the current patient from
 * the network and only then marks the message read. Any other type is marked read at once and
 * nothing is emitted.
 */
package md.medici.medici.inapp.handlers

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.inapp.InAppMessage
import md.medici.medici.data.dto.push.PushNotification
import md.medici.medici.data.dto.push.PushNotificationType
import md.medici.medici.data.useCases.patients.CurrentPatient
import md.medici.medici.data.useCases.patients.CurrentPatientHandler
import md.medici.medici.inapp.InAppMessageManager
import md.medici.medici.utils.extensions.catchErrorJustComplete

/**
 * Hidden notification. Reloads the current patient from the network and then marks the message as read.
 */
class FetchProfileMessageHandler @Inject constructor(
    private val currentPatientHandler: CurrentPatientHandler,
    private val inAppMessageManager: InAppMessageManager,
) : BaseMessageHandler() {

    override fun handle(message: InAppMessage): Observable<Unit> {
        val data = (message.data as PushNotification).data
        return if (data.type == PushNotificationType.FETCH_PROFILE) {
            // Loading is subscribed on the io scheduler and results arrive on the main thread.
            // Read runs once per emitted result, so it is skipped if the load fails or emits
            // nothing.
            currentPatientHandler.execute(CurrentPatient(DataSource.NETWORK_ONLY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    inAppMessageManager.read(message)
                }.catchErrorJustComplete(null)
        } else {
            // This read happens when handle is called, not when the returned Observable is
            // subscribed.
            inAppMessageManager.read(message)
            Observable.empty()
        }
    }
}
