/*
 * Use case carrying the uids of push notifications to mark as read.
 */
package md.medici.medici.data.useCases.push

import io.reactivex.Observable
import md.medici.medici.data.useCases.UseCase

class ReadPushNotifications(val uids: Array<String>) : UseCase<Observable<Unit>>
