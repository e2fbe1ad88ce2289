/*
 * Marks a notification as viewed when its viewed flag is false or null. The view() copy is stored
 * locally on io, then the server is told. No observeOn is applied, so emissions arrive on the
 * service's thread.
 */
package md.medici.medici.data.useCases.notifications

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.medici.data.models.NotificationsModel
import md.medici.medici.data.repository.NotificationInboxService
import md.medici.medici.data.useCases.UseCaseHandler

class ViewNotificationHandler @Inject constructor(
        private val notificationInboxRepository: NotificationInboxService,
        private val notificationsModel: NotificationsModel
) : UseCaseHandler<Observable<Unit>, ViewNotification> {

    override fun execute(useCase: ViewNotification): Observable<Unit> {
        // `!= true` treats a null viewed flag as not yet viewed.
        return if (useCase.notification.viewed != true) {
            Observable.fromCallable { notificationsModel.postNotification(useCase.notification.view()) }.subscribeOn(Schedulers.io())
                    .flatMap { notificationInboxRepository.markNotificationViewed(useCase.notification.notificationItemUid) }
        } else {
            // Already viewed, so it completes at once without touching the model or the server.
            Observable.empty()
        }
    }
}
