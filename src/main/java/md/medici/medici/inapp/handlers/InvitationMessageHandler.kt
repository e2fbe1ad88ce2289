/*
 * Turns an invitation push message into a system notification with a primary action and a dismiss
 * action. The message type picks the primary button label. The sender role, type and sender uid
 * travel in the tap intent built by TappedNotificationService. Work runs only on subscription, on
 * the subscriber's thread, since no scheduler is set.
 */
package md.medici.medici.inapp.handlers

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.medici.R
import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.data.dto.inapp.InAppMessage
import md.medici.medici.data.dto.push.InvitePushNotificationMeta
import md.medici.medici.data.dto.push.PushNotification
import md.medici.medici.data.dto.push.PushNotificationType
import md.medici.medici.inapp.TappedNotificationService
import md.medici.medici.inapp.actions.DismissNotificationReceiver

class InvitationMessageHandler @Inject constructor(
    private val context: Context,
) : BaseMessageHandler() {

    override fun handle(message: InAppMessage): Observable<Unit> {
        val notificationId = message.notificationId
        // Both casts run eagerly inside handle. A message whose data is not a PushNotification, or
        // whose meta is not InvitePushNotificationMeta, throws before any Observable exists.
        val data = (message.data as PushNotification).data.meta as InvitePushNotificationMeta
        val type = (message.data as PushNotification).data.type
        // CONNECTION_REQUEST gets an Accept button and every other type gets OK.
        val buttonLabel = when (type) {
            PushNotificationType.CONNECTION_REQUEST -> R.string.accept
            else -> R.string.ok
        }

        return Observable.fromCallable {
            // A null notify still shows the notification. Only an explicit false suppresses it,
            // and Unit is then emitted without posting.
            if (message.notify != false) {
                val tapIntent = TappedNotificationService.createInvitationIntent(
                    context = context,
                    id = notificationId,
                    data = InvitationMessageData(
                        role = data.senderRole,
                        type = type,
                        senderUid = data.senderUid
                    )
                )

                // notificationId is the request code, and FLAG_UPDATE_CURRENT makes a later
                // message with the same id reuse this PendingIntent with new extras.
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
                    defaultBodyRes = R.string.tap_to_open_contacts
                ).also {
                    it.setContentIntent(tapPendingIntent)

                    // The primary button reuses the tap PendingIntent, so pressing it acts like
                    // tapping the body.
                    it.addAction(
                        0,
                        context.getString(buttonLabel),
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

                val notification = builder.build()

                NotificationManagerCompat.from(context)
                    .notify(notificationId, notification)
            }
        }
    }
}
