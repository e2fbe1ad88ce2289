/*
 * Use case for resolved payments, either carrying the push notification it came from or carrying
 * no payload.
 */
package md.medici.medici.data.useCases.payment

import io.reactivex.Observable
import md.medici.medici.data.dto.push.PushNotification
import md.medici.medici.data.useCases.UseCase

sealed class ResolvedPayments: UseCase<Observable<Unit>> {
    class WithNotification(val notification: PushNotification): ResolvedPayments()
    class Empty: ResolvedPayments()
}
