/*
 * Handles taps on in-app notifications. Each companion factory builds an explicit intent that
 * carries a notification id, a message type and a payload, and onHandleIntent reads them back on
 * the IntentService worker thread. It first passes the id to the notification canceller, then
 * routes by type to a handler for ratings, calls, chats, invitations or inbox items. Screen
 * launches go through startFromIntent, which chooses between a plain start and a built back stack
 * depending on whether MainActivity is tracked. resumeApplication starts
 * TappedNotificationActivity in a new task.
 */
package md.medici.medici.inapp

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import androidx.core.app.TaskStackBuilder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import javax.inject.Provider
import md.medici.medici.boarding.start.StartDecisionActivity
import md.medici.medici.call.CallManager
import md.medici.medici.data.dto.inapp.InAppMessageType
import md.medici.medici.data.dto.notification.NotificationItem
import md.medici.medici.data.linking.LinkedContent
import md.medici.medici.data.linking.LinkedContentType
import md.medici.medici.data.linking.LinkingRegistry
import md.medici.medici.data.useCases.call.LaunchCallActivity
import md.medici.medici.data.useCases.call.LaunchCallActivityHandler
import md.medici.medici.data.useCases.chat.LaunchChatActivity
import md.medici.medici.data.useCases.chat.LaunchChatActivityHandler
import md.medici.medici.MediciApplication
import md.medici.medici.inapp.handlers.InvitationMessageData
import md.medici.medici.inapp.handlers.NotificationCanceller
import md.medici.medici.main.MainActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import md.medici.medici.ratings.createConsultationRatingIntent
import md.medici.medici.utils.ActivityTracker
import md.medici.medici.utils.LinkedContentProvider
import md.medici.medici.utils.NotificationVisibilityChecker
import timber.log.Timber

class TappedNotificationService : IntentService(NAME) {
  @Inject
  lateinit var callManager: CallManager

  @Inject
  lateinit var contactsMonitor: Provider<LinkedContentProvider>

  @Inject
  lateinit var notificationInboxMonitor: Provider<NotificationVisibilityChecker>

  @Inject
  lateinit var dismissNotificationHandler: NotificationCanceller

  @Inject
  lateinit var appMonitor: ActivityTracker

  @Inject
  lateinit var launchChatActivityHandler: LaunchChatActivityHandler

  @Inject
  lateinit var launchCallActivityHandler: LaunchCallActivityHandler

  @Inject
  lateinit var linkingRegistry: LinkingRegistry

  /**
   * Holds the call-launch subscription so that it is disposed together with the service in
   * onDestroy.
   */
  private val disposables = CompositeDisposable()

  /**
   * Injection happens before super.onCreate, which starts the IntentService worker, so the
   * injected fields are set before any intent is handled.
   */
  override fun onCreate() {
    (application as MediciApplication).getInjector().injectTappedNotificationService(this)
    super.onCreate()
  }

  override fun onDestroy() {
    super.onDestroy()
    disposables.dispose()
  }

  override fun onHandleIntent(nullableIntent: Intent?) {
    nullableIntent?.let { intent ->
      val id: Int = intent.getIntExtra(ARG_ID, 0)
      // The id defaults to 0 when absent, but a missing type extra makes this cast throw.
      val type = intent.getSerializableExtra(ARG_TYPE) as InAppMessageType
      // Only incoming calls pass a key to the canceller, the string "INCOMING_CALL"; every other
      // type passes null along with the id.
      val key = when (type) {
        InAppMessageType.INCOMING_CALL -> "INCOMING_CALL"
        else -> null
      }
      dismissNotificationHandler.cancel(id, key)
      // Types without a branch are logged and dropped after their notification has already been
      // passed to the canceller.
      when (type) {
        InAppMessageType.INVITATION -> handleInvitation(intent)
        InAppMessageType.CHAT_UPDATE -> handleChatUpdate(intent)
        InAppMessageType.INCOMING_CALL -> handleIncomingCall(intent)
        InAppMessageType.RATING -> handleConsultRating(intent)
        InAppMessageType.NOTIFICATION_INBOX_ITEM -> handleNotificationInboxItem(intent)
        else -> Timber.w("$NAME, Unsupported $ARG_TYPE: $type")
      }
    }
  }

  private fun handleConsultRating(intent: Intent) {
    // The payload is a consultation id string; if the extra is missing, the !! throws before
    // anything launches.
    val consultationId = intent.getStringExtra(ARG_PARAM)!!
    startFromIntent(createConsultationRatingIntent(consultationId))
  }

  private fun handleIncomingCall(intent: Intent) {
    val consultationId = intent.getStringExtra(ARG_PARAM)!!
    // The returned stream is subscribed with no callbacks and is kept only so that it can be
    // disposed.
    launchCallActivityHandler.execute(LaunchCallActivity(consultationId, true, true))
        .subscribe()
        .addTo(disposables)
  }

  private fun handleChatUpdate(intent: Intent) {
    val consultationId = intent.getStringExtra(ARG_PARAM)!!
    launchChatActivityHandler.execute(LaunchChatActivity(consultationId))
  }

  private fun handleInvitation(intent: Intent) {
    // Provider.get() resolves the dependency at the point of use rather than at injection time.
    val manager = contactsMonitor.get()
    val invitationData = intent.getSerializableExtra(ARG_PARAM) as InvitationMessageData
    when {
      // If the invitation is already on top, no new screen opens; resumeApplication is called only
      // when the app is in the background.
      manager.isInvitationOnTop(invitationData) -> {
        if (!appMonitor.isForeground) {
          resumeApplication()
        }
      }
      else -> {
        // NEW_TASK is needed to start an activity from a service, and CLEAR_TOP removes anything
        // above an existing MainActivity in its task before the invitation's linked content is
        // posted.
        val targetActivity = Intent(this, MainActivity::class.java).apply { addFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP) }
        startActivity(targetActivity)
        linkingRegistry.post(manager.getLinkedContent(invitationData))
      }
    }
  }

  private fun handleNotificationInboxItem(intent: Intent) {
    val notificationItem = intent.getSerializableExtra(ARG_PARAM) as NotificationItem
    // An item already on screen needs nothing more while the app is in the foreground
    when {
      // A visible item while the app is in the background resumes the app and then still falls
      // through to the launch below; an item that is not visible goes straight to that launch.
      notificationInboxMonitor.get().isAnnouncementVisible(notificationItem) -> if (appMonitor.isForeground) {
        return
      } else {
        resumeApplication()
      }
    }

    // Announcements open their details screen with the item as payload; any other item opens
    // MainActivity and posts NotificationInbox content to the linking registry.
    when (notificationItem) {
      is NotificationItem.AnnouncementItem -> startFromIntent(
          FragmentContainerActivity.createIntent(
              this,
              FragmentContainerActivityStartItem.ANNOUNCEMENT_DETAILS,
              notificationItem
          )
      )
      else -> {
        val targetActivity = Intent(this, MainActivity::class.java).apply { addFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP) }
        startActivity(targetActivity)
        linkingRegistry.post(LinkedContent(LinkedContentType.NotificationInbox))
      }
    }
  }

  private fun hasAnyActivity(): Boolean = appMonitor.getActivities().isNotEmpty()

  private fun hasMainActivity(): Boolean = appMonitor.getActivities().any { activity -> activity is MainActivity }

  private fun resumeApplication() {
    val target = Intent(this, TappedNotificationActivity::class.java)
    target.addFlags(FLAG_ACTIVITY_NEW_TASK)
    startActivity(target)
  }

  private fun startApplication() {
    val target = Intent(this, StartDecisionActivity::class.java)
    target.addFlags(FLAG_ACTIVITY_NEW_TASK)
    startActivity(target)
  }

  /**
   * When MainActivity is tracked, the intent simply starts in a new task; otherwise
   * TaskStackBuilder places the parent activities declared in the manifest beneath it.
   */
  private fun startFromIntent(intent: Intent) {
    when {
      hasMainActivity() -> {
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
      }
      else -> {
        TaskStackBuilder.create(this).addNextIntentWithParentStack(intent).startActivities()
      }
    }
  }

  companion object {
    /**
     * Used both as the worker thread name passed to IntentService and as the log prefix.
     */
    private const val NAME = "TappedService"

    private const val ARG_ID = "ARG_ID"
    private const val ARG_TYPE = "ARG_TYPE"
    private const val ARG_PARAM = "ARG_PARAM"

    /**
     * Call and chat intents store a string under ARG_PARAM, and the handlers read it back as a
     * consultation id.
     */
    fun createIncomingCallIntent(
        context: Context,
        id: Int,
        chatId: String
    ): Intent = Intent(context, TappedNotificationService::class.java).apply {
      putExtra(ARG_ID, id)
      putExtra(ARG_TYPE, InAppMessageType.INCOMING_CALL)
      putExtra(ARG_PARAM, chatId)
    }

    fun createChatUpdateIntent(
        context: Context,
        id: Int,
        chatId: String
    ): Intent = Intent(context, TappedNotificationService::class.java).apply {
      putExtra(ARG_ID, id)
      putExtra(ARG_TYPE, InAppMessageType.CHAT_UPDATE)
      putExtra(ARG_PARAM, chatId)
    }

    fun createConsultRatingIntent(
        context: Context,
        id: Int,
        consultationId: String
    ): Intent = Intent(context, TappedNotificationService::class.java).apply {
      putExtra(ARG_ID, id)
      putExtra(ARG_TYPE, InAppMessageType.RATING)
      putExtra(ARG_PARAM, consultationId)
    }

    /**
     * Invitation and inbox payloads travel as Serializable extras and are cast back to their types
     * in the handlers.
     */
    fun createInvitationIntent(
        context: Context,
        id: Int,
        data: InvitationMessageData
    ): Intent = Intent(context, TappedNotificationService::class.java).apply {
      putExtra(ARG_ID, id)
      putExtra(ARG_TYPE, InAppMessageType.INVITATION)
      putExtra(ARG_PARAM, data)
    }

    fun createNotificationInboxItemIntent(
        context: Context,
        id: Int,
        item: NotificationItem
    ): Intent = Intent(context, TappedNotificationService::class.java).apply {
      putExtra(ARG_ID, id)
      putExtra(ARG_TYPE, InAppMessageType.NOTIFICATION_INBOX_ITEM)
      putExtra(ARG_PARAM, item)
    }
  }
}
