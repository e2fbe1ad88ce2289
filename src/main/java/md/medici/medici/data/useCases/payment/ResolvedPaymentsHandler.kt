/*
 * Handles resolved declined payments, either by fetching unread DECLINED_PAYMENT_RESOLVED push
 * notifications or by using one supplied notification. processUnread then runs on an io thread: it
 * deletes the inbox items and marks as resolved the consultations that each payment meta points
 * to. After that it marks the push notifications read. For fetched notifications it also pushes
 * PAYMENT in-app messages for any not already present.
 */
package md.medici.medici.data.useCases.payment

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.medici.data.dto.inapp.InAppMessage
import md.medici.medici.data.dto.inapp.InAppMessageType
import md.medici.medici.data.dto.push.PaymentPushNotificationMeta
import md.medici.medici.data.dto.push.PushNotification
import md.medici.medici.data.dto.push.PushNotificationType
import md.medici.medici.data.models.ConsultationsModel
import md.medici.medici.data.models.NotificationsModel
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.data.useCases.push.GetUnreadPushNotifications
import md.medici.medici.data.useCases.push.GetUnreadPushNotificationsHandler
import md.medici.medici.data.useCases.push.ReadPushNotifications
import md.medici.medici.data.useCases.push.ReadPushNotificationsHandler
import md.medici.medici.inapp.InAppMessageManager
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.currentTimeInt

class ResolvedPaymentsHandler @Inject constructor(
        private val inAppManager: InAppMessageManager,
        private val notificationsModel: NotificationsModel,
        private val consultationsModel: ConsultationsModel,
        private val getPushNotificationsHandler: GetUnreadPushNotificationsHandler,
        private val readPushNotificationsHandler: ReadPushNotificationsHandler
) : UseCaseHandler<Observable<Unit>, ResolvedPayments> {

    /**
     * A supplied notification skips the in-app step (updateInApp = false). Only the Empty case
     * creates in-app messages.
     */
    override fun execute(useCase: ResolvedPayments): Observable<Unit> = when (useCase) {
        is ResolvedPayments.Empty -> checkUnread()
        is ResolvedPayments.WithNotification -> processUnread(listOf(useCase.notification), false)
    }

    /**
     * Each emitted batch of unread notifications triggers a full processUnread pass, and an empty
     * batch still runs one.
     */
    private fun checkUnread() = getPushNotificationsHandler
            .execute(GetUnreadPushNotifications(PushNotificationType.DECLINED_PAYMENT_RESOLVED))
            .flatMap { processUnread(it.toList(), true) }

    /**
     * The inbox and consultation updates run synchronously inside fromCallable before any read or
     * in-app step. If either throws, the stream errors and the notifications are not marked read.
     */
    private fun processUnread(notifications: List<PushNotification>, updateInApp: Boolean) = Observable
            .fromCallable {
                updateNotificationsInbox(notifications)
                updateConsultations(notifications)
            }
            .subscribeOn(Schedulers.io())
            .flatMap {
                // combineLatest emits only after both sources emit. The filter in
                // updateInAppMessages makes it complete without emitting when every notification
                // already has a message. map { } reduces the pair to Unit.
                if (updateInApp) {
                    Observables
                            .combineLatest(updateInAppMessages(notifications), readPushNotifications(notifications))
                            .map { }
                } else {
                    readPushNotifications(notifications)
                }
            }

    private fun readPushNotifications(notifications: List<PushNotification>): Observable<Unit> {
        val uids = notifications.map { it.data.uid }.toTypedArray()
        return readPushNotificationsHandler
                .execute(ReadPushNotifications(uids))
                .catchErrorJustComplete(null)
    }

    /**
     * Only PaymentPushNotificationMeta entries contribute ids, and null ids are dropped by
     * mapNotNull. deleteNotifications is called even with an empty list.
     */
    private fun updateNotificationsInbox(notifications: List<PushNotification>) {
        val notificationItemsIds = notifications
                .mapNotNull {
                    val meta = it.data.meta
                    if (meta is PaymentPushNotificationMeta) {
                        meta.notificationItemUid
                    } else {
                        null
                    }
                }

        notificationsModel.deleteNotifications(notificationItemsIds)
    }

    /**
     * Uses the same meta filter as the inbox update. setPaymentResolved runs once for each
     * non-null consultationUid, repeats included.
     */
    private fun updateConsultations(notifications: List<PushNotification>) = notifications
            .mapNotNull {
                val meta = it.data.meta
                if (meta is PaymentPushNotificationMeta) {
                    meta.consultationUid
                } else {
                    null
                }
            }
            .forEach { consultationsModel.setPaymentResolved(it) }


    /**
     * Takes only the first snapshot of unread PAYMENT messages (take(1)) and pushes messages just
     * for notifications whose uid is not already among them.
     */
    private fun updateInAppMessages(notifications: List<PushNotification>): Observable<Unit> {
        return inAppManager
                .unread(InAppMessageType.PAYMENT)
                .take(1)
                .map { messages -> messages.toPushNotifications() }
                .map { readNotifications -> readNotifications.takeNewNotifications(notifications) }
                .filter { it.isNotEmpty() }
                .map { newNotifications -> newNotifications.toInAppMessages() }
                .map { newInAppMessages -> inAppManager.pushAll(newInAppMessages) }
    }

    /**
     * Messages whose data is not a PushNotification are ignored when deciding what already exists.
     */
    private fun List<InAppMessage>.toPushNotifications() = mapNotNull {
        val data = it.data
        if (data is PushNotification) {
            data
        } else {
            null
        }
    }

    private fun List<PushNotification>.takeNewNotifications(newNotifications: List<PushNotification>) = newNotifications
            .toMutableList()
            .apply {
                // Example: existing uids [a, b] and incoming [b, c] leave [c]. Incoming duplicates
                // not already present are all kept.
                removeAll { notification -> this@takeNewNotifications.any { it.data.uid == notification.data.uid } }
            }

    /**
     * Adding the index gives each message in a batch a distinct id. At time 1000, three
     * notifications get 1000, 1001 and 1002.
     */
    private fun List<PushNotification>.toInAppMessages() =
            mapIndexed { index, it ->
                // id and notificationId take the same time-based value for each message.
                val time = currentTimeInt() + index
                InAppMessage(
                        id = time,
                        type = InAppMessageType.PAYMENT,
                        title = it.title,
                        body = it.body,
                        data = it,
                        notificationId = time,
                        notify = it.notify
                )
            }
}
