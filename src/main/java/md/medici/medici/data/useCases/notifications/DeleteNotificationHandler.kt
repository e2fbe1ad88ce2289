/*
 * Deletes a notification in two places, local model first and then the server, so the item
 * vanishes from the local store before the network round trip. The server response is reduced to
 * Unit, and a 404 counts as success. Any error along the chain puts the local copy back through
 * restoreNotification. Results are delivered on the Android main thread.
 */
package md.medici.medici.data.useCases.notifications

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.medici.data.models.NotificationsModel
import md.medici.medici.data.repository.NotificationInboxService
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.utils.AppException

class DeleteNotificationHandler @Inject constructor(
        private val notificationInboxRepository: NotificationInboxService,
        private val notificationsModel: NotificationsModel
) : UseCaseHandler<Observable<Unit>, DeleteNotification> {

    override fun execute(useCase: DeleteNotification): Observable<Unit> {
        // The local delete runs first on the io scheduler. Its failure also reaches doOnError, so
        // restore is attempted even when the local delete itself failed.
        return Observable.fromCallable { notificationsModel.deleteNotification(useCase.notificationItemUid) }
                .subscribeOn(Schedulers.io())
                .flatMap { deleteNotification(useCase.notificationItemUid) }
                .observeOn(Schedulers.io())
                .doOnError { notificationsModel.restoreNotification(useCase.notificationItemUid) }
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Calls the server delete and maps each response to Unit, so callers see only completion or
     * failure.
     */
    private fun deleteNotification(notificationId: String): Observable<Unit> {
        return notificationInboxRepository.deleteNotification(notificationId)
                .map { }
                // A 404 from the server counts as a successful delete
                .onErrorResumeNext(Function<Throwable, Observable<Unit>> { throwable ->
                    if (throwable is AppException.ApiError && throwable.status == 404) {
                        // The item is already gone on the server, so this emits Unit and the
                        // caller sees a normal completion with no local rollback.
                        Observable.just(Unit)
                    } else {
                        Observable.error(throwable)
                    }
                })
    }
}
