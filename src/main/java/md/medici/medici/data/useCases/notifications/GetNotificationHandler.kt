/*
 * Builds both a server request and a local cache lookup for one notification, then chooses how
 * they combine from the command's DataSource. Neither source is subscribed until the caller
 * subscribes to the returned observable.
 */
package md.medici.medici.data.useCases.notifications

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.notification.NotificationItem
import md.medici.medici.data.models.NotificationsModel
import md.medici.medici.data.repository.NotificationInboxService
import md.medici.medici.data.useCases.UseCaseHandler

class GetNotificationHandler @Inject constructor(
        private val notificationsModel: NotificationsModel,
        private val notificationInboxRepository: NotificationInboxService
) : UseCaseHandler<Observable<NotificationItem>, GetNotification> {

    override fun execute(useCase: GetNotification): Observable<NotificationItem> {
        var requestObservable = notificationInboxRepository.getNotification(useCase.notificationItemUid)

        // The cache lookup runs on io and emits on the main thread. If nothing is cached, it
        // completes empty.
        val cacheObservable = notificationsModel.findNotification(useCase.notificationItemUid)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        return when (useCase.dataSource) {
            DataSource.NETWORK_ONLY -> requestObservable
            // The cache is subscribed first, and its item, if any, is emitted before the network
            // result. An empty cache yields only the network item.
            DataSource.PREFER_NETWORK -> requestObservable.startWith(cacheObservable)
            // The network is queried only when the cache completes without an item, so a cache hit
            // costs no request.
            DataSource.PREFER_CACHE -> cacheObservable.switchIfEmpty(requestObservable)
        }
    }
}
