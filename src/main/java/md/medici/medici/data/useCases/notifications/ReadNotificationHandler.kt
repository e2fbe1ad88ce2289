/*
 * Marks an unread notification as read, both locally and on the server. It first updates local
 * state optimistically, then sends the change and stores the item the server returns. On failure
 * it writes the original item back. A notification that is already read produces an empty
 * observable with no side effects.
 */
package md.medici.medici.data.useCases.notifications

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.medici.data.dto.inapp.InAppMessageType
import md.medici.medici.data.dto.notification.NotificationItem
import md.medici.medici.data.dto.notification.UpdateNotificationItemRequest
import md.medici.medici.data.models.NotificationsModel
import md.medici.medici.data.repository.NotificationInboxService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.inapp.InAppMessageManager

class ReadNotificationHandler @Inject constructor(
        private val notificationsModel: NotificationsModel,
        private val notificationInboxRepository: NotificationInboxService,
        private val inAppMessageManager: InAppMessageManager
) : UseCaseHandler<Observable<NotificationItem>, ReadNotification> {

    override fun execute(useCase: ReadNotification): Observable<NotificationItem> {
        return if (useCase.notification.unread) {
            // Runs right away when execute is called, not on subscription. Matching inbox in-app
            // messages are marked read even if the stream is never subscribed, and this is not
            // undone on error.
            inAppMessageManager.read {
                it.identifier == useCase.notification.notificationItemUid
                        && it.type == InAppMessageType.NOTIFICATION_INBOX_ITEM
            }
            // The local copy switches to its read() form on io before the request, so the UI
            // reflects the change at once.
            Observable.fromCallable { notificationsModel.postNotification(useCase.notification.read()) }
                    .subscribeOn(Schedulers.io())
                    .flatMap { notificationInboxRepository.setNotificationUnread(useCase.notification.notificationItemUid, UpdateNotificationItemRequest(false)) }
                    .observeOn(Schedulers.io())
                    .doOnNext { notificationsModel.postNotification(it) }
                    .doOnError {
                        // Reverts to the notification as passed in, which was still unread.
                        notificationsModel.postNotification(useCase.notification)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
        } else {
            Observable.empty()
        }
    }
}
