/*
 * Handles in-app messages that carry a push notification; if the notification reports a resolved
 * declined payment, it returns the resolved-payments use case's stream, and for any other type an
 * empty stream.
 */
package md.medici.medici.inapp.handlers

import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.inapp.InAppMessage
import md.medici.medici.data.dto.push.PushNotification
import md.medici.medici.data.dto.push.PushNotificationType
import md.medici.medici.data.useCases.payment.ResolvedPayments
import md.medici.medici.data.useCases.payment.ResolvedPaymentsHandler

class ResolvedPaymentInAppHandler @Inject constructor(
    private val resolvedPaymentsHandler: ResolvedPaymentsHandler
) : BaseMessageHandler() {

    override fun handle(message: InAppMessage): Observable<Unit> {
        // Assumes the message payload is a PushNotification; any other payload throws
        // ClassCastException here.
        val notification = message.data as PushNotification
        return if (notification.data.type == PushNotificationType.DECLINED_PAYMENT_RESOLVED)
            resolvedPaymentsHandler.execute(ResolvedPayments.WithNotification(notification))
        else
            Observable.empty()
    }

}
