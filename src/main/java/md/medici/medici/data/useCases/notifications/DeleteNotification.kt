/*
 * Command that asks for one notification to be deleted by its uid.
 */
package md.medici.medici.data.useCases.notifications

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

class DeleteNotification(val notificationItemUid: String) : UseCase<Observable<Unit>>
