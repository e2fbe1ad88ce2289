package md.medici.medici.inapp.actions

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import md.medici.medici.MediciApplication
import md.medici.medici.inapp.handlers.NotificationCanceller

/**
 * Receives the "Dismiss" action of an in-app notification and cancels that notification.
 */
class DismissNotificationReceiver : BroadcastReceiver() {

    @Inject
    lateinit var dismissNotificationHandler: NotificationCanceller

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as MediciApplication).getInjector().injectDismissNotificationReceiver(this)
        dismissNotificationHandler.cancel(intent.getIntExtra(ARG_NOTIFICATION_ID, 0))
    }

    companion object {
        private const val ARG_NOTIFICATION_ID = "ARG_NOTIFICATION_ID"

        /**
         * The notification id is also the request code, so each notification keeps its own
         * PendingIntent.
         */
        fun createDismissIntent(context: Context, notificationId: Int): PendingIntent =
            PendingIntent.getBroadcast(
                context,
                notificationId,
                Intent(context, DismissNotificationReceiver::class.java)
                    .putExtra(ARG_NOTIFICATION_ID, notificationId),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
    }
}
