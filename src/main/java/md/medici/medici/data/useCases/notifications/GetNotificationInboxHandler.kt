/*
 * Fetches one page of the notification inbox at the command's offset and limit. The page's items
 * are written into the local model with that offset on an io thread. The subscriber on the main
 * thread gets only the number of items in the page, not the items.
 */
package md.medici.medici.data.useCases.notifications

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.medici.data.models.NotificationsModel
import md.medici.medici.data.repository.NotificationInboxService
import md.medici.medici.data.useCases.UseCaseHandler

class GetNotificationInboxHandler @Inject constructor(
        private val notificationsModel: NotificationsModel,
        private val notificationInboxRepository: NotificationInboxService
) : UseCaseHandler<Observable<Int>, GetNotificationInbox> {

    override fun execute(useCase: GetNotificationInbox): Observable<Int> {
        return notificationInboxRepository.getNotificationInbox(useCase.offset, useCase.limit)
                .map { it.notificationItems }
                .observeOn(Schedulers.io())
                .doOnNext { notificationsModel.postNotifications(it, useCase.offset) }
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.size }
    }
}
