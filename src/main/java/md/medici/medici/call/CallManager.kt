/*
 * Turns call-related chat socket messages and push notifications into CallEvent values, drops
 * stale and repeated ones, and drives the matching per-chat CallWrapper on the main thread. Input
 * arrives through onChatMessage and onChatPushNotification, which pick a handler by content type;
 * each handler returns a CallEvent or null, and non-null events are pushed into the events
 * subject. The init pipeline filters that stream, and onCallEvent subscribes to the wrapper Single
 * for the chat and calls it. The public methods forward call actions and observation to wrappers
 * from callWrapperFactory. observeActiveCall and observeCallEnded derive which chat holds the
 * active call, and init uses the latter to cancel the incoming-call notification.
 */
package md.medici.medici.call

import androidx.annotation.VisibleForTesting
import com.twilio.video.NetworkQualityLevel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.Optional
import javax.inject.Inject
import javax.inject.Singleton
import md.medici.medici.data.dto.chat.ChatMessageContentType
import md.medici.medici.data.dto.chat.ChatServerMessage
import md.medici.medici.data.dto.chat.ChatWebSocketMessageDataType
import md.medici.medici.data.dto.push.ChatPushNotification
import md.medici.medici.data.dto.push.ChatPushNotificationMeta
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.inapp.handlers.NotificationCanceller
import md.medici.medici.utils.TimeUtils
import md.medici.medici.utils.extensions.orNull
import timber.log.Timber

@Singleton
class CallManager @Inject constructor(
    private val appDataStorage: AppDataStorage,
    private val dismissHandler: NotificationCanceller,
    private val callWrapperFactory: CallWrapperFactory
) {

    /**
     * Subscribed to only once, in init. Emissions happen on whatever thread calls onChatMessage or
     * onChatPushNotification, until observeOn moves them to the main thread.
     */
    private val events: PublishSubject<CallEvent> = PublishSubject.create<CallEvent>()

    /**
     * Emits a chat id once the wrapper holds a ringing call and the current user is not already a
     * participant. As a PublishSubject, it does not replay ids to subscribers that arrive later.
     */
    private val incomingCallSubject = PublishSubject.create<String>()

    /**
     * Holds the two init subscriptions plus every in-flight wrapper observer from doOnCallWrapper.
     * Those observers remove themselves when they finish.
     */
    private val disposables = CompositeDisposable()

    init {
        // The age filter runs before the duplicate check, so an event older than EVENT_MAX_AGE (30
        // s) never reaches distinctEventData. For example, an event timestamped 31000 ms before
        // TimeUtils.currentTime() is dropped here.
        events.doOnNext { Timber.d("CallManager received: ${it.status} ${it.sessionId}") }
            .filter { TimeUtils.currentTime() - it.timestamp < EVENT_MAX_AGE }
            .distinctUntilChanged(::distinctEventData)
            .doOnNext { Timber.d("CallManager processed: ${it.status} ${it.sessionId}") }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(::onCallEvent)
            .subscribe()
            .addTo(disposables)
        // The chat id's hashCode serves as the notification id under the "INCOMING_CALL" tag.
        observeCallEnded().subscribe {
            dismissHandler.cancel(it.hashCode(), "INCOMING_CALL")
        }.addTo(disposables)
    }

    /**
     * Returns true when d2 should be dropped as a repeat of d1. In RxJava 2, d1 is the previous
     * event that passed the age filter, whether or not it was itself dropped. Example, same
     * session: INCOMING at 0 ms followed by INCOMING at 500 ms is dropped. INCOMING again at 1500
     * ms passes because the gap exceeds 1000 ms. A status ordered above d1's passes at any gap.
     */
    private fun distinctEventData(d1: CallEvent, d2: CallEvent): Boolean {
        return d1.sessionId == d2.sessionId && d1.status >= d2.status && d2.timestamp - d1.timestamp <= EVENT_MIN_INTERVAL
    }

    /**
     * The observer is added to disposables before subscribing, so it can be disposed while the
     * Single is pending. delete removes it without disposing it. Errors go to
     * RxJavaPlugins.onError wrapped as OnErrorNotImplementedException, as a subscribe without an
     * error handler would do. action runs on whichever thread the Single emits.
     */
    private fun doOnCallWrapper(chatId: String, action: (CallWrapper) -> Unit) {
        val observer = object : DisposableSingleObserver<CallWrapper>() {
            override fun onSuccess(t: CallWrapper) {
                disposables.delete(this)
                action(t)
            }

            override fun onError(e: Throwable) {
                disposables.delete(this)
                RxJavaPlugins.onError(OnErrorNotImplementedException(e))
            }
        }
        disposables.add(observer)
        getCallWrapper(chatId).subscribe(observer)
    }

    /**
     * Returns the first key, in the map's iteration order, whose call status is active. Returns
     * null for an empty map or when no call is active.
     */
    private fun findActiveCallChatId(map: Map<String, CallWrapper>): String? {
        return map
            .filterTo(mutableMapOf()) { it.value.call.status?.active == true }
            .keys
            .firstOrNull()
    }

    /**
     * Uses the factory's synchronous, nullable lookup, so it never creates a wrapper. It returns
     * the call only while that call is INCOMING or CONNECTING.
     */
    private fun findIncomingCall(chatId: String): Call? {
        val call = callWrapperFactory.getCallWrapper(chatId)?.call ?: return null
        return call.takeIf { it.status == CallStatus.INCOMING || it.status == CallStatus.CONNECTING }
    }

    /**
     * Produces an event only when this device already holds a ringing or connecting call for the
     * chat. The chat id is used as the session id.
     */
    private fun handleChatCallAccepted(message: ChatServerMessage): CallEvent? {
        val content = message.message.data.message?.message?.content ?: return null
        val startUserUid = content.startUserUid ?: return null
        val chatId = message.message.data.chatId ?: return null
        val timestamp = message.message.dateTime.toEpochMilli()
        return findIncomingCall(chatId)?.let {
            CallEvent(
                chatId,
                chatId,
                startUserUid,
                content.getCallParticipants(),
                CallStatus.ANSWERED_ON_OTHER_DEVICE,
                timestamp
            )
        }
    }

    private fun handleChatCallDisconnect(message: ChatServerMessage): CallEvent? {
        val content = message.message.data.message?.message?.content ?: return null
        val connect = content.connect ?: return null
        val sessionId = content.sessionId ?: return null
        val disconnect = content.disconnect ?: return null
        val startUserUid = content.startUserUid ?: return null
        val current = appDataStorage.userId ?: return null
        val chatId = message.message.data.chatId ?: return null
        val timestamp = message.message.dateTime.toEpochMilli()
        Timber.d("duration: ${content.duration}")
        Timber.d("type: ${content.type}")
        Timber.d("current: $current")
        Timber.d("connect: ${connect.joinToString()}")
        Timber.d("disconnect: ${disconnect.joinToString()}")
        Timber.d("startUserId: $startUserUid")

        // Equal connect and disconnect counts with exactly one disconnect: the one who left
        // decides the status. If that is the current user, it is CANCELLED (this check comes
        // first, even when the current user started the call). If it is the starter, it is MISSED;
        // anyone else gives DECLINED. Equal counts of zero or more than one give null. With
        // unequal counts, the status is ENDED if anyone other than the current user disconnected,
        // otherwise null. Example: connect=[A,B], disconnect=[B], current=A gives ENDED.
        val status = if (connect.size == disconnect.size) {
            if (disconnect.size == 1) {
                when (disconnect[0]) {
                    current -> CallStatus.CANCELLED
                    startUserUid -> CallStatus.MISSED
                    else -> CallStatus.DECLINED
                }
            } else {
                null
            }
        } else {
            if (disconnect.any { it != current }) CallStatus.ENDED else null
        } ?: return null

        // Unlike the other handlers, this one uses the content's own sessionId rather than the
        // chat id.
        return CallEvent(chatId, sessionId, startUserUid, content.getCallParticipants(), status, timestamp)
    }

    /**
     * Yields ENDED whenever the required fields are present, no matter who started the call or
     * disconnected.
     */
    private fun handleChatCallEnded(message: ChatServerMessage): CallEvent? {
        val content = message.message.data.message?.message?.content ?: return null
        val startUserUid = content.startUserUid ?: return null
        val current = appDataStorage.userId ?: return null
        val chatId = message.message.data.chatId ?: return null
        val timestamp = message.message.dateTime.toEpochMilli()
        Timber.d("duration: ${content.duration}")
        Timber.d("type: ${content.type}")
        Timber.d("current: $current")
        Timber.d("connect: ${content.connect?.joinToString()}")
        Timber.d("disconnect: ${content.disconnect?.joinToString()}")
        Timber.d("startUserId: $startUserUid")
        return CallEvent(
            chatId,
            chatId,
            startUserUid,
            content.getCallParticipants(),
            CallStatus.ENDED,
            timestamp
        )
    }

    private fun handleChatCallStarted(message: ChatServerMessage): CallEvent? {
        val messageContent = message.message.data.message?.message?.content ?: return null
        val chatId = message.message.data.chatId ?: return null
        val startUserUid = messageContent.startUserUid ?: return null
        val current = appDataStorage.userId ?: return null
        val timestamp = message.message.dateTime.toEpochMilli()
        // Calls started by the current user produce no event. The starter is the only participant
        // listed.
        if (startUserUid == current) return null
        return CallEvent(
            chatId,
            chatId,
            startUserUid,
            listOf(startUserUid),
            CallStatus.INCOMING,
            timestamp
        )
    }

    /**
     * Ignored when the current user created the notification, and, as with the chat variant, when
     * no ringing call exists for the chat.
     */
    private fun handlePushCallAccepted(notification: ChatPushNotification): CallEvent? {
        val chatId = notification.chatId
        val creatorUid = notification.creatorUid ?: return null
        val current = appDataStorage.userId ?: return null
        if (creatorUid == current) return null
        return findIncomingCall(chatId)?.let {
            CallEvent(
                chatId,
                chatId,
                creatorUid,
                listOf(creatorUid),
                CallStatus.ANSWERED_ON_OTHER_DEVICE,
                notification.timestamp.toEpochMilli()
            )
        }
    }

    private fun handlePushCallEnded(
        chatId: String,
        meta: ChatPushNotificationMeta,
        timestamp: Long
    ): CallEvent? {
        // Calls started by the current user produce no ENDED event from a push.
        val startUserUid = meta.startUserUid ?: return null
        val current = appDataStorage.userId ?: return null
        if (startUserUid == current) return null
        Timber.d("type: ${meta.type}")
        Timber.d("current: $current")
        Timber.d("startUserId: $startUserUid")
        return CallEvent(
            chatId,
            chatId,
            startUserUid,
            listOf(startUserUid),
            CallStatus.ENDED,
            timestamp
        )
    }

    private fun handlePushCallStarted(
        chatId: String,
        meta: ChatPushNotificationMeta,
        timestamp: Long
    ): CallEvent? {
        val startUserUid = meta.startUserUid ?: return null
        val current = appDataStorage.userId ?: return null
        if (startUserUid == current) return null
        return CallEvent(
            chatId,
            chatId,
            startUserUid,
            listOf(startUserUid),
            CallStatus.INCOMING,
            timestamp
        )
    }

    /**
     * Runs on the main thread and does nothing until a user id is stored. Each status branch makes
     * its own wrapper subscription. Participants are then posted through a separate subscription.
     * The else branch returns early, so unhandled statuses post no participants.
     */
    private fun onCallEvent(event: CallEvent) {
        val current = appDataStorage.userId ?: return
        when (event.status) {
            CallStatus.INCOMING -> {
                // If this user already joined from elsewhere, the incoming-call stream is skipped,
                // but the wrapper still learns of the session. The stream is told once the wrapper
                // holds the ringing call, which its listeners check.
                val currentUserConnected = event.participants.contains(current)
                doOnCallWrapper(event.chatId) {
                    it.onCallReceived(event.chatId, event.sessionId, currentUserConnected)
                    if (!currentUserConnected) {
                        incomingCallSubject.onNext(event.chatId)
                    }
                }
            }
            CallStatus.ANSWERED_ON_OTHER_DEVICE -> {
                doOnCallWrapper(event.chatId) {
                    it.onCallAcceptedOnOtherDevice()
                }
            }
            CallStatus.MISSED,
            CallStatus.CANCELLED,
            CallStatus.DECLINED,
            CallStatus.ENDED -> {
                doOnCallWrapper(event.chatId) {
                    it.onCallEnded(event.status)
                }
            }
            else -> return
        }

        doOnCallWrapper(event.chatId) {
            it.postParticipants(event.participants)
        }
    }

    fun acceptCall(chatId: String): Completable {
        return getCallWrapper(chatId).flatMapCompletable { it.acceptCall() }
    }

    /**
     * userPrompted defaults to false and is passed through to the wrapper unchanged.
     */
    fun endCall(
        chatId: String,
        status: CallStatus,
        userPrompted: Boolean = false
    ): Completable {
        return getCallWrapper(chatId).flatMapCompletable { it.endCall(status, userPrompted) }
    }

    /**
     * A synchronous lookup with no wrapper creation. It returns the call only if the wrapper's
     * session id matches and its status is active.
     */
    fun findActiveCall(chatId: String, sessionId: String): Call? {
        val call = callWrapperFactory.getCallWrapper(chatId)?.takeIf { it.getSessionId() == sessionId }?.call ?: return null
        return call.takeIf { it.status?.active == true }
    }

    fun getCall(chatId: String) = getCallWrapper(chatId).map { it.call }

    @VisibleForTesting
    fun getCallWrapper(chatId: String): Single<CallWrapper> {
        return callWrapperFactory.getCallWrapperSingle(chatId)
    }

    /**
     * A snapshot taken at call time; use observeActiveCall for changes.
     */
    fun hasActiveCall(): Boolean {
        val wrappers = callWrapperFactory.getCallWrappers()
        return findActiveCallChatId(wrappers) != null
    }

    /**
     * Each new call count re-reads the wrapper map. switchMap drops the previous combination, and
     * findActiveCallChatId re-reads every call's status on each emission.
     */
    fun observeActiveCall(): Observable<Optional<String>> {
        return callWrapperFactory.getCallCountSubject()
            .distinctUntilChanged()
            .map { callWrapperFactory.getCallWrappers() }
            .switchMap { map ->
                // Re-emit the wrappers whenever any call's activity changes
                if (map.isNotEmpty()) {
                    // combineLatest emits only after every call's observeCallActive has emitted at
                    // least once. The combiner ignores the values and passes the map on.
                    Observable.combineLatest(
                        map.map { entry -> entry.value.call.observeCallActive() },
                        Function<Array<Any>, Map<String, CallWrapper>> { map }
                    )
                } else {
                    // With no wrappers, a single empty map is emitted, which maps to an empty
                    // Optional.
                    Observable.just(map)
                }
            }
            .map { Optional.ofNullable(findActiveCallChatId(it)) }
            .distinctUntilChanged()
    }

    /**
     * scan keeps the pair (previous, current) of active chat ids. The seed (null, null) is
     * filtered out. Going from "c1" to none yields ("c1", null) and emits "c1". Switching straight
     * from "c1" to "c2" emits nothing.
     */
    fun observeCallEnded(): Observable<String> {
        return observeActiveCall()
            .scan(Pair<String?, String?>(null, null)) { t1, t2 ->
                t1.second to t2.orNull()
            }.filter { it.second.isNullOrEmpty() && !it.first.isNullOrEmpty() }
            .map { it.first.orEmpty() }
    }

    /**
     * hide keeps callers from casting back to the subject and pushing ids.
     */
    fun observeIncomingCall() = incomingCallSubject.hide()

    fun observePeerNetworkQuality(chatId: String): Observable<NetworkQualityLevel> {
        return getCallWrapper(chatId).flatMapObservable { it.peerNetworkQuality() }
    }

    fun observeSelfNetworkQuality(chatId: String): Observable<NetworkQualityLevel> {
        return getCallWrapper(chatId).flatMapObservable { it.selfNetworkQuality() }
    }

    /**
     * Returns true only when a CallEvent was produced and queued. Any other socket message type,
     * or a handler returning null, gives false.
     */
    fun onChatMessage(message: ChatServerMessage): Boolean {
        if (message.message.messageType != ChatWebSocketMessageDataType.CHAT_MESSAGE_ADDED) {
            return false
        }
        val event: CallEvent? = when (message.message.getContentType()) {
            ChatMessageContentType.CALL_STARTED -> handleChatCallStarted(message)
            ChatMessageContentType.CALL_ENDED -> handleChatCallEnded(message)
            ChatMessageContentType.CALL_ACCEPTED -> handleChatCallAccepted(message)
            ChatMessageContentType.DISCONNECT -> handleChatCallDisconnect(message)
            else -> null
        }
        if (event != null) {
            events.onNext(event)
            return true
        }
        return false
    }

    fun onChatPushNotification(notification: ChatPushNotification): Boolean {
        val meta = notification.meta ?: return false
        // CALL_STARTED returns true even when the handler yields no event. The CALL_ENDED and
        // CALL_ACCEPTED paths fall through to false even after queuing an event.
        if (meta.type == ChatMessageContentType.CALL_STARTED) {
            val event =
                handlePushCallStarted(notification.chatId, meta, notification.timestamp.toEpochMilli())
            event?.let { events.onNext(it) }
            return true
        }
        if (meta.type == ChatMessageContentType.CALL_ENDED) {
            val event =
                handlePushCallEnded(notification.chatId, meta, notification.timestamp.toEpochMilli())
            event?.let { events.onNext(it) }
        }
        if (meta.type == ChatMessageContentType.CALL_ACCEPTED) {
            val event = handlePushCallAccepted(notification)
            event?.let { events.onNext(it) }
        }
        return false
    }

    fun startCall(chatId: String, launchWithVideo: Boolean): Completable {
        return getCallWrapper(chatId).flatMapCompletable { it.startCall(chatId, launchWithVideo) }
    }

    companion object {
        /**
         * In milliseconds, compared against TimeUtils.currentTime() minus the event timestamp.
         */
        private const val EVENT_MAX_AGE = 30000L

        /**
         * Maximum gap, in milliseconds, between same-session events for the later one to be
         * dropped as a repeat.
         */
        private const val EVENT_MIN_INTERVAL = 1000L
    }
}
