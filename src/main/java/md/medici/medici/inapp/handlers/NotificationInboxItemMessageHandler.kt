/*
 * Handles a push message whose meta is an inbox NotificationItem by running two streams side by
 * side. One refreshes profile, contacts or payments data depending on the item. The other stores
 * the item in the local inbox and, when allowed, posts a system notification. Both are merged into
 * one Observable of Unit, with catchErrorJustComplete applied to the merged stream.
 */
package md.medici.medici.inapp.handlers

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.medici.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import md.medici.medici.data.dto.inapp.InAppMessage
import md.medici.medici.data.dto.notification.NotificationItem
import md.medici.medici.data.dto.notification.universal.NotificationReceiveAction
import md.medici.medici.data.dto.push.PushNotification
import md.medici.medici.data.models.NotificationsModel
import md.medici.medici.data.useCases.contacts.Contacts
import md.medici.medici.data.useCases.contacts.ContactsHandler
import md.medici.medici.data.useCases.payment.Payments
import md.medici.medici.data.useCases.payment.PaymentsHandler
import md.medici.medici.data.useCases.user.LoadProfile
import md.medici.medici.data.useCases.user.LoadProfileHandler
import md.medici.medici.inapp.TappedNotificationService
import md.medici.medici.inapp.actions.DismissNotificationReceiver
import md.medici.medici.utils.NotificationVisibilityChecker
import md.medici.medici.utils.extensions.catchErrorJustComplete

class NotificationInboxItemMessageHandler @Inject constructor(
    private val context: Context,
    private val notificationsModel: NotificationsModel,
    private val notificationInboxMonitor: NotificationVisibilityChecker,
    private val loadProfileHandler: LoadProfileHandler,
    private val contactsHandler: ContactsHandler,
    private val paymentsHandler: PaymentsHandler,
) : BaseMessageHandler() {

    override fun handle(message: InAppMessage): Observable<Unit> {
        // Both helpers run here, before subscription, so their casts are eager. A wrong meta type
        // throws from handle itself rather than through catchErrorJustComplete.
        return Observable.merge(
            getActionObservable(message),
            getNotifyObservable(message)
        ).catchErrorJustComplete(null)
    }

    private fun getActionObservable(message: InAppMessage): Observable<Unit> {
        val notification = (message.data as PushNotification).data.meta as NotificationItem

        return when (notification) {
            is NotificationItem.UniversalItem -> {
                // A universal item without data triggers no refresh, but getNotifyObservable still
                // stores it in the inbox.
                val data = notification.data ?: return Observable.empty()

                // Only RefreshProfile and RefreshContacts trigger a reload. Each result is mapped
                // to Unit so it can be merged. This stream sets no scheduler of its own.
                when (data.receiveAction) {
                    is NotificationReceiveAction.RefreshProfile ->
                        loadProfileHandler.execute(LoadProfile()).map {}
                    is NotificationReceiveAction.RefreshContacts ->
                        contactsHandler.execute(Contacts()).map {}
                    else -> Observable.empty<Unit>()
                }
            }

            is NotificationItem.DeclinedPaymentItem -> paymentsHandler.execute(Payments())
                .map {}

            else -> Observable.empty()
        }
    }

    private fun getNotifyObservable(message: InAppMessage): Observable<Unit> {
        val notification = (message.data as PushNotification).data.meta as NotificationItem

        // The item is stored before the visibility check, so it lands in the inbox even when no
        // system notification follows.
        return Observable.fromCallable {
            notificationsModel.postNotification(notification)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter {
                // Requires notify to be exactly true, so a null notify hides it here, unlike
                // InvitationMessageHandler. It also requires that the item is not visible.
                // Example: notify=true with the item on screen stores the item but shows nothing.
                !notificationInboxMonitor.isNotificationVisible(notification) && message.notify == true
            }
            .doOnNext {
                val notificationId = message.notificationId

                val tapIntent = TappedNotificationService.createNotificationInboxItemIntent(
                    context = context,
                    id = notificationId,
                    item = notification,
                )

                // With notificationId as the request code and FLAG_UPDATE_CURRENT, there is one
                // PendingIntent per id, holding the latest item.
                val tapPendingIntent =
                    PendingIntent.getService(
                        context,
                        notificationId,
                        tapIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )

                val builder = notificationBuilder(
                    context = context,
                    message = message,
                    defaultBodyRes = R.string.tap_to_open_notification
                ).also {
                    it.setContentIntent(tapPendingIntent)

                    // The OK button reuses the tap PendingIntent, so it opens the item like a tap
                    // does.
                    it.addAction(
                        0,
                        context.getString(R.string.ok),
                        tapPendingIntent
                    )

                    it.addAction(
                        0,
                        context.getString(R.string.dismiss),
                        DismissNotificationReceiver.createDismissIntent(
                            context = context,
                            notificationId = notificationId
                        )
                    )
                }

                // From here on, notification names the built Android notification, shadowing the
                // inbox item.
                val notification = builder.build()

                NotificationManagerCompat.from(context)
                    .notify(notificationId, notification)
            }
    }
}
