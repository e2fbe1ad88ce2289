/*
 * Handles chat pushes that arrive as in-app messages. CallManager gets each push first; otherwise
 * the chat is reloaded from the network, and then the message is either marked read or shown as a
 * system notification whose tap starts TappedNotificationService.
 */
package md.medici.medici.inapp.handlers

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.medici.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import md.medici.medici.call.CallManager
import md.medici.medici.data.dto.DataSource
import md.medici.medici.data.dto.inapp.InAppMessage
import md.medici.medici.data.dto.push.ChatPushNotification
import md.medici.medici.data.useCases.chat.ChatDetails
import md.medici.medici.data.useCases.chat.ChatDetailsHandler
import md.medici.medici.inapp.InAppMessageManager
import md.medici.medici.inapp.TappedNotificationService
import md.medici.medici.utils.ChatMonitor

class ChatUpdateMessageHandler @Inject constructor(
    private val context: Context,
    private val messageManager: InAppMessageManager,
    private val callManager: CallManager,
    private val chatMonitor: ChatMonitor,
    private val chatDetailsHandler: ChatDetailsHandler
) : BaseMessageHandler() {

    /**
     * A call push goes to the CallManager and is read at once. Any other chat push reloads the
     * chat; it is read at once when the chat is on screen, else its notification is posted
     * (unless notify is false) and it stays unread until the chat is opened.
     */
    override fun handle(message: InAppMessage): Observable<Unit> {
        // The cast throws ClassCastException for any other data type, so this handler may only be
        // given chat pushes.
        val notification = message.data as ChatPushNotification
        // A true result means CallManager has taken the push, so the returned stream completes
        // without emitting.
        if (callManager.onChatPushNotification(notification)) {
            messageManager.read(message)
            return Observable.empty()
        }
        val chatId = notification.chatId
        // map turns each result into Unit, and onErrorReturnItem turns a failed reload into one
        // Unit, so the check below still runs when the network fails.
        return chatDetailsHandler.execute(ChatDetails(chatId, DataSource.NETWORK_ONLY))
            .map { }
            .onErrorReturnItem(Unit)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Runs on the main thread after the reload, so it reflects whether the chat is on
                // screen now.
                if (chatMonitor.isChatVisible(chatId)) {
                    messageManager.read(message)
                } else if (message.notify != false) {
                    // A null notify counts as true; only an explicit false suppresses the
                    // notification.
                    showNotification(message, chatId)
                }
            }
    }

    private fun showNotification(message: InAppMessage, chatId: String) {
        val notificationId = message.notificationId
        // FLAG_UPDATE_CURRENT refreshes the extras when the same id is posted again.
        val tapPendingIntent = PendingIntent.getService(
            context,
            notificationId,
            TappedNotificationService.createChatUpdateIntent(context, notificationId, chatId),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        val builder = notificationBuilder(context, message, R.string.tap_to_open_notification)
            .setContentIntent(tapPendingIntent)
        // Posting again with the same tag and id replaces the earlier notification instead of
        // adding another.
        NotificationManagerCompat.from(context)
            .notify(message.notificationTag, notificationId, builder.build())
    }
}
