/*
 * Handles ReadPushNotifications with an Observable that completes without emitting, so onNext
 * never fires and the uids are never read.
 */
package md.medici.medici.data.useCases.push

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.useCases.UseCaseHandler

class ReadPushNotificationsHandler @Inject constructor() : UseCaseHandler<Observable<Unit>, ReadPushNotifications> {

    override fun execute(useCase: ReadPushNotifications): Observable<Unit> {
        return Observable.empty()
    }

}
