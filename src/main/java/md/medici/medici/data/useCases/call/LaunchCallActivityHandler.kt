/*
 * Decides how a chat's call screen appears: execute either raises an existing screen, starts
 * CallActivity, or posts an incoming-call notification, and the two private methods do the last
 * two. All work is deferred inside Observable.fromCallable, whose inner Observable is flattened,
 * so nothing runs until subscription. The stream then emits one Unit, from either the posted
 * notification or defaultIfEmpty, unless an error occurs.
 */
package md.medici.medici.data.useCases.call

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.medici.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import md.medici.medici.call.CallActivity
import md.medici.medici.call.CallManager
import md.medici.medici.data.models.ChatsModel
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.data.useCases.UseCaseHandler
import md.medici.medici.inapp.CallNotificationChannel
import md.medici.medici.inapp.TappedNotificationService
import md.medici.medici.inapp.actions.DismissCallNotificationReceiver
import md.medici.medici.utils.ActivityTracker
import md.medici.medici.utils.ChatMonitor

class LaunchCallActivityHandler @Inject constructor(
    private val callManager: CallManager,
    private val chatsModel: ChatsModel,
    private val appDataStorage: AppDataStorage,
    private val context: Context,
    private val appMonitor: ActivityTracker,
    private val chatMonitor: ChatMonitor,
    private val callNotificationChannel: CallNotificationChannel
) : UseCaseHandler<Observable<Unit>, LaunchCallActivity> {

    /**
     * A call screen already in the stack is brought back. Otherwise the call screen is started,
     * except for an incoming call while the app is in the background on Android 10+, where an
     * activity may not be started: the incoming-call notification (id = chat id hash, tag
     * "INCOMING_CALL") is posted instead, with Accept and Decline.
     */
    override fun execute(useCase: LaunchCallActivity): Observable<Unit> =
        Observable.fromCallable {
            if (!chatMonitor.bringCallToTop(useCase.chatId)) {
                // Any one condition allows a direct start: startCall, a visible app, or an API
                // level below 29. For example, startCall=false in the background on API 30 falls
                // through to the notification.
                if (useCase.startCall || appMonitor.isForeground || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    startCallActivity(useCase)
                    // The activity has already been started synchronously inside fromCallable; the
                    // empty result lets defaultIfEmpty supply the single Unit.
                    Observable.empty<Unit>()
                } else {
                    // The title is the other primary user's pretty name when a user id is stored
                    // and that user is found, otherwise the chat name, or an empty string if no
                    // chat is cached. The notification is posted on the main thread, and only
                    // while callManager still reports an active call, so a call that ended in the
                    // meantime posts nothing.
                    chatsModel.findChat(useCase.chatId)
                        .map { chat ->
                            val caller = appDataStorage.userId?.let { chat.getOtherPrimaryUser(it) }
                            caller?.prettyName ?: chat.name
                        }
                        .defaultIfEmpty("")
                        .toObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter { callManager.hasActiveCall() }
                        .map { showIncomingCallNotification(useCase.chatId, it) }
                }
            } else {
                // A raised existing call screen sends no intent and posts no notification.
                Observable.empty<Unit>()
            }
        }
            .flatMap { it }
            .defaultIfEmpty(Unit)

    private fun startCallActivity(useCase: LaunchCallActivity) {
        // Starting from the tracked top activity keeps the call screen in the app's task.
        val topActivity = appMonitor.getTopActivity()
        val intent = Intent(topActivity ?: context, CallActivity::class.java)
            .putExtra(CallActivity.ARG_CHAT_ID, useCase.chatId)
            .putExtra(CallActivity.ARG_START_CALL, useCase.startCall)
            .putExtra(CallActivity.ARG_LAUNCH_WITH_VIDEO, useCase.launchWithVideo)
        if (topActivity != null) {
            topActivity.startActivity(intent)
        } else {
            // A non-activity context has no task of its own, so Android requires NEW_TASK to start
            // an activity from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * The same chat id hash is the notification id and the request code of each PendingIntent. A
     * repeat call for the same chat therefore replaces the notification, and FLAG_UPDATE_CURRENT
     * refreshes the intents' extras instead of stacking new ones.
     */
    private fun showIncomingCallNotification(chatId: String, callerName: String) {
        // Must equal the id DismissCallNotificationReceiver cancels, which is chatId.hashCode()
        // with the same tag; if either side changes, the notification stays up after Decline.
        val notificationId = chatId.hashCode()
        // Tapping the notification or Accept goes through TappedNotificationService, which
        // accepts the call with video, as for the in-app incoming call screen.
        val acceptIntent = PendingIntent.getService(
            context,
            notificationId,
            TappedNotificationService.createIncomingCallIntent(context, notificationId, chatId),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The full-screen intent carries only the chat id, without the start-call or video extras
        // that startCallActivity adds.
        val fullScreenIntent = PendingIntent.getActivity(
            context,
            notificationId,
            Intent(context, CallActivity::class.java)
                .putExtra(CallActivity.ARG_CHAT_ID, chatId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Ongoing stops the user from swiping the notification away. Decline is added before
        // Accept, so it is the first action shown.
        val notification = NotificationCompat.Builder(context, CALL_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(callerName)
            .setContentText(context.getString(R.string.receiving_call))
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentIntent(acceptIntent)
            .setFullScreenIntent(fullScreenIntent, true)
            .setOngoing(true)
            .addAction(0, context.getString(R.string.decline), DismissCallNotificationReceiver.createDismissIntent(context, chatId))
            .addAction(0, context.getString(R.string.accept), acceptIntent)
            .build()
        // The tag and id are given together, so cancelling needs both.
        NotificationManagerCompat.from(context).notify(NOTIFICATION_TAG, notificationId, notification)
    }

    companion object {
        /**
         * On Android 8 and later, a channel with this id must exist for the notification to show.
         */
        private const val CALL_CHANNEL_ID = "call_channel"
        /**
         * Must match the tag DismissCallNotificationReceiver cancels with.
         */
        private const val NOTIFICATION_TAG = "INCOMING_CALL"
    }
}
