/*
 * The chat id arrives as the only extra, put there by createDismissIntent. onReceive injects its
 * fields, cancels the notification, and ends the call as declined, holding the broadcast open with
 * goAsync until endCall settles.
 */
package md.medici.medici.inapp.actions

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import md.medici.medici.MediciApplication
import md.medici.medici.call.CallManager
import md.medici.medici.call.CallStatus
import md.medici.medici.inapp.handlers.NotificationCanceller

/**
 * Receives the "Decline" action of an incoming-call notification: the call is declined and the
 * notification (id = chat id hash, tag "INCOMING_CALL") is cancelled.
 */
class DismissCallNotificationReceiver : BroadcastReceiver() {

    @Inject
    lateinit var dismissNotificationHandler: NotificationCanceller

    @Inject
    lateinit var callManager: CallManager

    override fun onReceive(context: Context, intent: Intent) {
        (context.applicationContext as MediciApplication).getInjector().injectDismissCallNotificationReceiver(this)
        val chatId = intent.getStringExtra(ARG_CHAT_ID) ?: return
        dismissNotificationHandler.cancel(chatId.hashCode(), TAG)
        // goAsync keeps the broadcast alive after onReceive returns. finish runs when endCall
        // completes, and onErrorComplete makes a failed endCall finish too.
        val pendingResult = goAsync()
        callManager.endCall(chatId, CallStatus.DECLINED, true)
            .onErrorComplete()
            .subscribe { pendingResult.finish() }
    }

    companion object {
        private const val ARG_CHAT_ID = "ARG_CHAT_ID"
        private const val TAG = "INCOMING_CALL"

        /**
         * The request code is the chat id hash, so each chat gets its own broadcast, and a repeat
         * for the same chat only updates the extras.
         */
        fun createDismissIntent(context: Context, chatId: String): PendingIntent =
            PendingIntent.getBroadcast(
                context,
                chatId.hashCode(),
                Intent(context, DismissCallNotificationReceiver::class.java)
                    .putExtra(ARG_CHAT_ID, chatId),
                PendingIntent.FLAG_UPDATE_CURRENT
            )
    }
}
