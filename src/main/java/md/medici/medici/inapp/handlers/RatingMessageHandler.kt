/*
 * Posts a notification asking the user to rate a consultation, but only if the user is not on a
 * MediciActivity. The work runs in fromCallable on the subscriber's thread and emits one Unit
 * whether or not anything is posted. Tapping the notification and its Rate action share one
 * service intent, which carries the notification id and the consultation id. Dismiss goes to a
 * broadcast receiver.
 */
package md.medici.medici.inapp.handlers

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.medici.R
import io.reactivex.Observable
import javax.inject.Inject
import md.medici.medici.MediciActivity
import md.medici.medici.data.dto.inapp.InAppMessage
import md.medici.medici.data.dto.push.PushNotification
import md.medici.medici.data.dto.push.RatingPushNotificationMeta
import md.medici.medici.inapp.TappedNotificationService
import md.medici.medici.inapp.actions.DismissNotificationReceiver
import md.medici.medici.utils.ActivityTracker

class RatingMessageHandler @Inject constructor(
    private val context: Context,
    private val appMonitor: ActivityTracker
) : BaseMessageHandler() {

    override fun handle(message: InAppMessage): Observable<Unit> {
        return Observable.fromCallable {
            // The notification is skipped only when notify is explicitly false; a null value
            // counts as allowed.
            if (message.notify != false && hasLeftMediciActivity()) {
                val notificationId = message.notificationId
                val consultationId = (message.data as PushNotification)
                    .data.meta.run { this as RatingPushNotificationMeta }
                    .consultationId
                // Passing the notification id as the request code keeps the PendingIntents of
                // different notifications separate, so one does not stand in for another.
                val service = PendingIntent.getService(
                    context, notificationId,
                    TappedNotificationService.createConsultRatingIntent(context, notificationId, consultationId),
                    0
                )
                notificationBuilder(context, message, R.string.tap_to_rate).apply {
                    setContentIntent(service)
                    addAction(0, context.getString(R.string.rate), service)
                    addAction(
                        0,
                        context.getString(R.string.dismiss),
                        DismissNotificationReceiver.createDismissIntent(context, notificationId)
                    )
                }.run {
                    NotificationManagerCompat.from(context)
                        .notify(notificationId, build())
                }
            }
        }
    }

    /**
     * True when the app is in the background, or in the foreground with another activity on top.
     */
    private fun hasLeftMediciActivity() =
        !appMonitor.isForeground || appMonitor.getTopActivity() !is MediciActivity<*, *>
}
