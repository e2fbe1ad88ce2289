/*
 * Reacts to a resolved inbox item by deciding, from the push meta, whether deleteNotification runs
 * for its uid.
 */
package md.medici.medici.inapp.handlers

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.medici.data.dto.inapp.InAppMessage
import md.medici.medici.data.dto.notification.NotificationItemResolved
import md.medici.medici.data.dto.push.PushNotification
import md.medici.medici.data.models.NotificationsModel

/**
 * Hidden notification. Deletes the resolved notification item from the local inbox unless it
 * should be kept.
 */
class NotificationInboxItemResolvedMessageHandler @Inject constructor(
    private val notificationsModel: NotificationsModel,
) : BaseMessageHandler() {

    override fun handle(message: InAppMessage): Observable<Unit> {
        val notification = (message.data as PushNotification).data.meta as NotificationItemResolved

        // Only an explicit true keeps the item, and null or false falls through to deletion. The
        // kept path still emits one Unit, so callers see the same shape.
        return if (notification.shouldKeep == true) {
            Observable.just(Unit)
        } else {
            // Deletion runs on subscription on the io scheduler, and its Unit result is emitted on
            // the main thread.
            Observable.fromCallable {
                notificationsModel.deleteNotification(notification.notificationItemUid)
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
}
