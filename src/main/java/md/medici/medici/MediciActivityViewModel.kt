/*
 * Backs the main activity by turning injected handlers, managers and services into Rx streams that
 * the activity subscribes to. The in-app message streams pick out unread rating, resolved-inbox
 * and payment messages. The resolved-inbox and payment streams also mark those messages read as
 * they arrive. The upload-status and chat-linking requests share one activity indicator, which the
 * activity reads through getActivityIndicator. The version check builds a Play Core update manager
 * only after the version monitor first reports true, and answers with a triple whose flag says
 * whether an update applies. The remaining members pass straight through to call, chat, contacts,
 * linking, profile and connectivity sources.
 */
package md.medici.medici

import android.content.Context
import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import java.util.Optional
import javax.inject.Inject
import md.medici.medici.call.CallManager
import md.medici.medici.data.dto.inapp.InAppMessageType
import md.medici.medici.data.dto.notification.NotificationItemResolved
import md.medici.medici.data.dto.push.PushNotification
import md.medici.medici.data.dto.push.RatingPushNotificationMeta
import md.medici.medici.data.dto.subscription.SubscriptionPlan
import md.medici.medici.data.linking.LinkedContent
import md.medici.medici.data.linking.LinkingRegistry
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.useCases.call.LaunchCallActivity
import md.medici.medici.data.useCases.call.LaunchCallActivityHandler
import md.medici.medici.data.useCases.chat.GetLinkedChatHandler
import md.medici.medici.data.useCases.chat.LaunchChatActivity
import md.medici.medici.data.useCases.chat.LaunchChatActivityHandler
import md.medici.medici.data.useCases.chat.LinkedChat
import md.medici.medici.data.useCases.contacts.Contacts
import md.medici.medici.data.useCases.contacts.ContactsHandler
import md.medici.medici.data.useCases.uploadPatients.GetPatientUploadStatus
import md.medici.medici.data.useCases.uploadPatients.GetPatientUploadStatusHandler
import md.medici.medici.inapp.InAppMessageManager
import md.medici.medici.registration.verification.VerificationComposer
import md.medici.medici.utils.VersionAlertController
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.toPlayObservable
import md.medici.medici.utils.networkStatus.ConnectionStatusService
import md.medici.medici.utils.rx.RxActivityIndicator
import md.medici.medici.utils.rx.trackObservable
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

class MediciActivityViewModel @Inject constructor(
    context: Context,
    private val inAppMessageManager: InAppMessageManager,
    private val linkingRegistry: LinkingRegistry,
    private val profileModel: ProfileModel,
    private val linkedChatHandler: GetLinkedChatHandler,
    private val versionMonitor: VersionAlertController,
    private val launchChatActivityHandler: LaunchChatActivityHandler,
    private val launchCallActivityHandler: LaunchCallActivityHandler,
    private val callManager: CallManager,
    private val getPatientUploadStatusHandler: GetPatientUploadStatusHandler,
    private val contactsHandler: ContactsHandler,
    private val connectionStatusService: ConnectionStatusService,
    val verificationComposer: VerificationComposer
) : ViewModel() {

    /**
     * Kept only to build the update manager inside checkVersion.
     */
    private val appContext = context

    /**
     * Shared by checkPatientUploadStatus and linkChat through trackObservable, so both requests
     * report to the same indicator.
     */
    private val activityIndicator = RxActivityIndicator()

    /**
     * Emits the status's requested flag, and hands failures to catchErrorJustComplete with the
     * caller's errorHandler, as linkChat and loadContacts also do.
     */
    fun checkPatientUploadStatus(errorHandler: ErrorHandler): Observable<Boolean> =
        getPatientUploadStatusHandler
            .execute(GetPatientUploadStatus())
            .map { status -> status.requested }
            .catchErrorJustComplete(errorHandler)
            .trackObservable(activityIndicator)

    /**
     * Only the first unread rating message of each emitted list is used, and its data must be a
     * PushNotification carrying RatingPushNotificationMeta or the cast throws.
     * distinctUntilChanged stops a re-emitted list from prompting twice: lists [A, B] and then [A]
     * both yield A's consultationId, so it is emitted once.
     */
    fun checkRatingRequest(): Observable<String> =
        inAppMessageManager.unread(InAppMessageType.RATING)
            .filter { it.isNotEmpty() }
            .map { it.first() }
            .map { it.data as PushNotification }
            .map { it.data.meta as RatingPushNotificationMeta }
            .map { it.consultationId }
            .distinctUntilChanged()

    /**
     * Every emitted unread list, even an empty one, first marks all resolved-item messages read.
     * Each message in the list is then emitted on its own, and items whose message is null are
     * dropped.
     */
    fun checkResolvedNotificationMessage() =
        inAppMessageManager.unread(InAppMessageType.NOTIFICATION_INBOX_ITEM_RESOLVED)
            .doOnNext { inAppMessageManager.read { it.type == InAppMessageType.NOTIFICATION_INBOX_ITEM_RESOLVED } }
            .flatMapIterable { it }
            .map { it.data as PushNotification }
            .map { it.data.meta as NotificationItemResolved }
            .filter { it.message != null }
            .map { it.message }

    /**
     * Each count above zero marks every payment message read and emits the Unit that read returns.
     * A count of 3 therefore yields one emission, not three.
     */
    fun checkResolvedPayments(): Observable<Unit> =
        inAppMessageManager
            .unreadCount(InAppMessageType.PAYMENT)
            .filter { it > 0 }
            .map { inAppMessageManager.read { it.type == InAppMessageType.PAYMENT } }

    fun checkVersion(): Observable<Triple<Boolean, AppUpdateManager?, AppUpdateInfo?>> {
        // Lazy, so the manager is built only once the flatMap runs, and the same instance is the
        // one placed in the triple.
        val appUpdateManager = lazy { AppUpdateManagerFactory.create(appContext) }
        // take(1) means only the first true alert triggers an update query, and later alerts are
        // ignored for this subscription.
        return versionMonitor.observeVersionAlerts()
            .filter { it }
            .take(1)
            .flatMap {
                return@flatMap appUpdateManager.value.appUpdateInfo
                    .toPlayObservable()
                    .filter { it.isPresent }
                    .map { it.get() }
                    .catchErrorJustComplete(null)
                    .filter {
                        // Only update infos whose updateAvailability() is 2 or 3 give (true,
                        // manager, info). Absent info, a failed request or any other value all end
                        // up as (false, null, null) through defaultIfEmpty.
                        it.updateAvailability() == 2
                                || it.updateAvailability() == 3
                    }
                    .map { Triple<Boolean, AppUpdateManager?, AppUpdateInfo?>(true, appUpdateManager.value, it) }
                    .defaultIfEmpty(Triple(false, null, null))
            }
    }

    /**
     * Emits the string that the linked-chat handler produces for linkedContent, tracked on the
     * shared indicator.
     */
    fun linkChat(linkedContent: LinkedContent, errorHandler: ErrorHandler): Observable<String> =
        this.linkedChatHandler
            .execute(LinkedChat(linkedContent))
            .catchErrorJustComplete(errorHandler)
            .trackObservable(activityIndicator)

    /**
     * True only for PREMIUM, and every other plan maps to false.
     */
    fun isPremium(): Observable<Boolean> =
        profileModel.subscription.map { it == SubscriptionPlan.PREMIUM }

    /**
     * Returns whatever the handler's execute returns, unlike startChat, which discards it.
     */
    fun startCall(chatId: String, startCall: Boolean) =
        launchCallActivityHandler.execute(LaunchCallActivity(chatId, startCall))

    fun startChat(chatId: String) {
        launchChatActivityHandler.execute(LaunchChatActivity(chatId))
    }

    /**
     * map {} replaces each contacts result with Unit, so callers only learn that loading finished.
     */
    fun loadContacts(errorHandler: ErrorHandler): Observable<Unit> =
        contactsHandler
            .execute(Contacts())
            .catchErrorJustComplete(errorHandler)
            .map {}

    /**
     * Looks up the call for chatId once, then relays that call's duration stream.
     */
    fun observeCallDuration(chatId: String): Observable<Long> =
        callManager.getCall(chatId).flatMapObservable { it.observeDuration() }

    fun observeActiveCall(): Observable<Optional<String>> = callManager.observeActiveCall()

    fun observeLinkedContent(): Observable<LinkedContent> =
        linkingRegistry.observe()

    fun observeConnectionStatus(): Observable<Boolean> =
        connectionStatusService.getConnectionStatus()

    /**
     * Returns the same instance each time, so an observer sees both tracked requests.
     */
    fun getActivityIndicator() = activityIndicator
}
