/*
 * Handles GetUnreadPushNotifications with an Observable that completes at once with no items, so
 * subscribers never receive an array, not even an empty one; type and limit are never read.
 */
package md.medici.medici.data.useCases.push

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.push.PushNotification
import md.medici.medici.data.useCases.UseCaseHandler

class GetUnreadPushNotificationsHandler @Inject constructor() : UseCaseHandler<Observable<Array<PushNotification>>, GetUnreadPushNotifications> {

    override fun execute(useCase: GetUnreadPushNotifications): Observable<Array<PushNotification>> {
        return Observable.empty()
    }

}
