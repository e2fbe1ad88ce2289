/*
 * Runs one call over a Twilio video room by keeping reactive streams on the shared Call object,
 * which drive ringing, timeouts, duration, status changes and stats polling, while the
 * VideoRoomController reports room events back through the post methods. startCall or acceptCall
 * loads chat details and room credentials, publishes the room name and asks the controller to
 * connect. Room and participant events then feed BehaviorSubjects that move the status to
 * IN_PROGRESS. Endings go through onCallEnded and endCall into leaveCall, which notifies the
 * server at most once per call, and disconnect clears room state. resetEndCallState must run at
 * the start of each new call to reopen the guards that the previous ending closed.
 */
package md.medici.medici.call

import android.content.Context
import android.media.RingtoneManager
import android.net.Uri
import com.twilio.audioswitch.AudioDevice
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalTrackStats
import com.twilio.video.LocalVideoTrack
import com.twilio.video.NetworkQualityLevel
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.VideoView
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Optional
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import md.medici.medici.data.dto.CallErrorEvent
import md.medici.medici.data.dto.chat.Chat
import md.medici.medici.data.models.ProfileModel
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.data.useCases.call.AcceptCall
import md.medici.medici.data.useCases.call.AcceptCallHandler
import md.medici.medici.data.useCases.call.GetCallRoom
import md.medici.medici.data.useCases.call.GetCallRoomHandler
import md.medici.medici.data.useCases.call.LeaveCall
import md.medici.medici.data.useCases.call.LeaveTwilioCallHandler
import md.medici.medici.data.useCases.call.NotifyRoomConnected
import md.medici.medici.data.useCases.call.NotifyRoomConnectedHandler
import md.medici.medici.data.useCases.call.SendCallStats
import md.medici.medici.data.useCases.call.SendCallStatsHandler
import md.medici.medici.data.useCases.call.SendTwilioException
import md.medici.medici.data.useCases.call.SendTwilioExceptionHandler
import md.medici.medici.data.useCases.chat.ChatDetails
import md.medici.medici.data.useCases.chat.ChatDetailsHandler
import md.medici.medici.utils.ApiConfig
import md.medici.medici.utils.errorHandling.ErrorHandler
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.containsExternalDevice
import md.medici.medici.utils.extensions.orNull
import okhttp3.internal.toImmutableList
import timber.log.Timber

/**
 * Every subscription made here, including those from init, is added to the single disposables
 * container, so they stay alive together with the wrapper.
 */
class TwilioCallWrapper @Inject constructor(
    private val context: Context,
    private val sessionWrapper: VideoRoomController,
    private val appDataStorage: AppDataStorage,
    private val chatDetailsHandler: ChatDetailsHandler,
    private val profileModel: ProfileModel,
    private val twilioCallRoomHandler: GetCallRoomHandler,
    private val leaveTwilioCallHandler: LeaveTwilioCallHandler,
    private val twilioRoomConnectedHandler: NotifyRoomConnectedHandler,
    private val acceptTwilioCallHandler: AcceptCallHandler,
    private val sendTwilioStatsHandler: SendCallStatsHandler,
    private val sendTwilioExceptionHandler: SendTwilioExceptionHandler,
    private val audioSwitch: AudioRouter
) : CallWrapper {

    companion object {
        /**
         * Both ring timeouts are 60 s, measured in milliseconds by the timers in
         * configureTimeouts.
         */
        const val OUTGOING_CALL_TIMEOUT = 60000L
        const val INCOMING_CALL_TIMEOUT = 60000L
        /**
         * Time, 10 s, that the room may stay disconnected during IN_PROGRESS before the call is
         * ended.
         */
        const val OPPONENT_LOST_TIMEOUT = 10000L
    }

    /**
     * Shared state holder: every configure stream observes it, and the UI-facing status, duration,
     * devices and video views are all written into it.
     */
    override var call = Call()
    /**
     * Speaker state saved when video turns on, so it can be restored when video turns off on a
     * headset; null until video is first enabled.
     */
    private var speakerWasEnabled: Boolean? = null
    /**
     * Guards against a second start or accept, which return Completable.never(), and lets incoming
     * calls reach IN_PROGRESS only after the user accepted.
     */
    private var startOrAcceptCallPerformed = false
    /**
     * Makes the device-routing subscription in configureAudioDevices happen once, while the device
     * listener is started on every call.
     */
    private var audioDevicesConfigured = false
    /**
     * Chat of the current call; canEndCall requires a value, and most server requests take its
     * first or current value.
     */
    private val chatSubject: BehaviorSubject<Chat> = BehaviorSubject.create()
    /**
     * Optional wraps the room name because a subject cannot emit null; empty means no room.
     */
    private val roomSubject: BehaviorSubject<Optional<String>> =
        BehaviorSubject.createDefault(Optional.empty())
    private val roomConnected: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    private val remoteParticipantConnected: BehaviorSubject<Boolean> =
        BehaviorSubject.createDefault(false)

    /**
     * Both quality subjects start at UNKNOWN and are put back to UNKNOWN by disconnect.
     */
    private val selfNetworkQuality: BehaviorSubject<NetworkQualityLevel> =
        BehaviorSubject.createDefault(NetworkQualityLevel.NETWORK_QUALITY_LEVEL_UNKNOWN)
    private val peerNetworkQuality: BehaviorSubject<NetworkQualityLevel> =
        BehaviorSubject.createDefault(NetworkQualityLevel.NETWORK_QUALITY_LEVEL_UNKNOWN)

    private val disposables = CompositeDisposable()

    /**
     * The tone comes from the app's raw resource and is only used through safe calls, so a null
     * ringtone just plays nothing.
     */
    private val ringTone = RingtoneManager.getRingtone(
        context, Uri.parse("android.resource://${context.packageName}/raw/ringing")
    )

    /**
     * Set by onCallEnded only while endCall runs, so leaveCall disconnects right away even for
     * non-notifiable endings.
     */
    private var disconnecting = false
    /**
     * Set by disconnect and read by canEndCall, so later endings are ignored until
     * resetEndCallState clears it.
     */
    private var isDisconnected = false
    private var serverNotifiableCase = false
    /**
     * Closed after the first leave notification so that later status changes in leaveCall's stream
     * do not notify again.
     */
    private var canNotifyServerCallEnded = true
    private var serverWasNotifiedCallConnected = false

    /**
     * Sends stream errors into the Call object, so catchErrorJustComplete can end a failing stream
     * without losing the error.
     */
    private val errorHandler: ErrorHandler = object : ErrorHandler {
        override fun handle(error: Throwable) {
            call.setError(error)
        }
    }

    init {
        // The controller gets this reference first, so it can post room events back through the
        // post methods.
        sessionWrapper.callWrapper = this
        observeCallStatus()
        configureParticipants()
        configureTimeouts()
        configureDuration()
        configureRingtone()
        configureCallSettings()
        configureStats()
    }

    private fun configureAudioDevices() {
        // The listener picks a headset when one is present and otherwise falls back to earpiece or
        // speaker according to the speaker flag.
        audioSwitch.startListening { devices, _ ->
            if (devices.containsExternalDevice()) {
                // Only the first device in the list is checked, so the headset is chosen only when
                // it comes first.
                when (devices.first()) {
                    is AudioDevice.BluetoothHeadset -> {
                        call.setAudioDevice(devices.first())
                    }
                    is AudioDevice.WiredHeadset -> {
                        call.setAudioDevice(devices.first())
                    }
                    else -> {}
                }
            } else {
                this@TwilioCallWrapper.postAudioEarpieceOrSpeaker(devices.toImmutableList())
            }
        }

        // The listener above is restarted on each call, but the routing stream below is created
        // only once.
        if (audioDevicesConfigured) return
        audioDevicesConfigured = true
        // Re-applies routing whenever the selected device or the speaker flag changes; for
        // example, with Earpiece selected and speaker turned on, the controller receives the
        // available Speakerphone.
        Observables.combineLatest(
            observeSelectedAudioDevice(),
            call.observeSpeakerEnabled()
        ).doOnNext { (selectedDevice, isSpeakerEnabled) ->
            when (selectedDevice.orNull()) {
                is AudioDevice.BluetoothHeadset -> {
                    sessionWrapper.setAudioDevice(selectedDevice.orNull()!!)
                }
                is AudioDevice.WiredHeadset -> {
                    sessionWrapper.setAudioDevice(selectedDevice.orNull()!!)
                }
                is AudioDevice.Earpiece -> {
                    sessionWrapper.setAudioDevice(
                        audioSwitch.getAvailableAudioDevices().getAudioEarpieceOrSpeaker(
                            isSpeakerEnabled
                        )
                    )
                }
                is AudioDevice.Speakerphone -> {
                    sessionWrapper.setAudioDevice(
                        audioSwitch.getAvailableAudioDevices().getAudioEarpieceOrSpeaker(
                            isSpeakerEnabled
                        )
                    )
                }
                else -> {}
            }
        }
            .catchErrorJustComplete(errorHandler)
            .subscribe()
            .addTo(disposables)
    }

    private fun configureCallSettings() {

        // Turning video on saves the speaker state and forces the speaker on; turning it off
        // restores the saved state only on a headset, e.g. saved false means the speaker goes back
        // off.
        call.observeVideoEnabled().subscribe {
            if (it) {
                speakerWasEnabled = call.isSpeakerEnabled
                call.setSpeakerEnabled(true)
            } else {
                when (call.audioDevice) {
                    is AudioDevice.BluetoothHeadset -> call.setSpeakerEnabled(speakerWasEnabled ?: false)
                    is AudioDevice.WiredHeadset -> call.setSpeakerEnabled(speakerWasEnabled ?: false)
                    else -> {}
                }
            }
        }
            .addTo(disposables)



        // Video and mic flags are forwarded straight to the controller every time they change.
        call.observeVideoEnabled().subscribe(sessionWrapper::publishVideo).addTo(disposables)
        call.observeMicEnabled().subscribe(sessionWrapper::publishAudio).addTo(disposables)
        call.observeCycleCamera().subscribe {
            sessionWrapper.cycleCamera()
        }.addTo(disposables)
        call.observeStatus().filter { it == CallStatus.ENDED }.subscribe {
            sessionWrapper.resetCamera()
        }.addTo(disposables)
    }

    private fun configureDuration() {
        // switchMap drops the old ticker on each status change; IN_PROGRESS emits elapsed
        // milliseconds every second (about 3000 after three ticks), ENDED keeps the last value and
        // other statuses reset it to 0.
        call.observeStatus().switchMap { status ->
            when (status) {
                CallStatus.IN_PROGRESS -> {
                    val now = Date().time
                    Observable.interval(1L, TimeUnit.SECONDS)
                        .map { Date().time - now }
                }
                CallStatus.ENDED -> Observable.empty()
                else -> Observable.just(0L)
            }
        }.subscribe { call.setDuration(it) }.addTo(disposables)
    }

    private fun configureParticipants() {
        // An outgoing call counts as answered only once the room is connected and the remote
        // participant has joined while the status is still OUTGOING.
        Observables.combineLatest(
            roomConnected.distinctUntilChanged(),
            call.observeStatus(),
            remoteParticipantConnected.distinctUntilChanged()
        )
            .filter { (roomConnected, status, remoteParticipantConnected) ->
                roomConnected && status == CallStatus.OUTGOING && remoteParticipantConnected
            }
            .subscribe { call.setStatus(CallStatus.IN_PROGRESS) }.addTo(disposables)


        // Incoming or connecting calls go to IN_PROGRESS when the room connects, but only after
        // startCall or acceptCall ran; without that, a room connection alone changes nothing.
        Observables.combineLatest(
            roomConnected.distinctUntilChanged(),
            call.observeStatus()
        )
            .filter { (roomConnected, status) ->
                roomConnected && (status == CallStatus.INCOMING || status == CallStatus.CONNECTING)
            }
            .filter {
                startOrAcceptCallPerformed
            }
            .subscribe {
                call.setStatus(CallStatus.IN_PROGRESS)
            }
            .addTo(disposables)
    }

    private fun configureRingtone() {
        // The tone plays for OUTGOING, or for INCOMING when the user is online, with an unknown
        // online state counted as online, because && binds tighter than ||; distinctUntilChanged
        // stops repeated play and stop calls.
        Observables.combineLatest(
            call.observeStatus(),
            profileModel.isOnline()
        ).map { (status, isOnline) ->
            (isOnline.orNull() ?: true) && status == CallStatus.INCOMING
                    || status == CallStatus.OUTGOING
        }.distinctUntilChanged()
            .subscribe {
                when (it) {
                    true -> ringTone?.play()
                    false -> ringTone?.stop()
                }
            }.addTo(disposables)
    }

    private fun configureStats() {
        // While the room is connected, stats are requested every 5 s; a disconnect switches to an
        // empty stream and stops polling.
        observeRoomConnected()
            .switchMap {
                when (it) {
                    true -> Observable.interval(5L, TimeUnit.SECONDS)
                    false -> Observable.empty()
                }
            }.subscribe {
                sessionWrapper.requestRoomStats()
            }.addTo(disposables)
    }

    private fun configureTimeouts() {

        // Each status change restarts or cancels the timer: 60 s in INCOMING or CONNECTING ends
        // the call as MISSED, and 60 s in OUTGOING ends it as UNAVAILABLE, both as notifiable
        // endings.
        call.observeStatus().switchMap { status ->
            when (status) {
                CallStatus.INCOMING, CallStatus.CONNECTING -> {
                    Observable.timer(INCOMING_CALL_TIMEOUT, TimeUnit.MILLISECONDS)
                        .map { CallStatus.MISSED }
                }
                CallStatus.OUTGOING -> {
                    Observable.timer(OUTGOING_CALL_TIMEOUT, TimeUnit.MILLISECONDS)
                        .map { CallStatus.UNAVAILABLE }
                }
                else -> Observable.empty()
            }
        }
            .subscribe {
                onCallEnded(it, true)
            }
            .addTo(disposables)

        // End the call when the room stays disconnected during a call in progress
        Observables.combineLatest(
            roomConnected,
            call.observeStatus()
        ).map { (roomConnected, status) ->
            !roomConnected && status == CallStatus.IN_PROGRESS
        }
            .distinctUntilChanged()
            .switchMap { opponentLost ->
                if (opponentLost) Observable.timer(
                    OPPONENT_LOST_TIMEOUT,
                    TimeUnit.MILLISECONDS
                )
                else Observable.empty()
            }
            .subscribe {
                // Reached only when the room has stayed disconnected for the whole 10 s during
                // IN_PROGRESS; reconnecting earlier emits false and the switchMap cancels the
                // timer.
                onCallEnded(CallStatus.ENDED)
            }
            .addTo(disposables)
    }

    /**
     * The session id is the current room name, or null when no room is published.
     */
    override fun getSessionId() = roomName

    /**
     * Resets the Call and the controller, then clears room, participants and quality;
     * isDisconnected makes canEndCall false until the next call resets it.
     */
    private fun disconnect() {
        call.reset()
        sessionWrapper.disconnect()

        postRoom(null)
        // A false value stops stats polling through configureStats.
        roomConnected.onNext(false)
        postParticipants(emptyList())
        startOrAcceptCallPerformed = false
        disconnecting = false
        isDisconnected = true

        val defaultNetworkQuality = NetworkQualityLevel.NETWORK_QUALITY_LEVEL_UNKNOWN
        selfNetworkQuality.onNext(defaultNetworkQuality)
        peerNetworkQuality.onNext(defaultNetworkQuality)
    }

    private fun doOnOutgoingCall(chat: Chat) {
        // Participants are posted only while still OUTGOING, and only when both our user id and
        // the other primary user are known.
        if (call.status != CallStatus.OUTGOING) return
        appDataStorage.userId?.let { ourUserId ->
            chat.getOtherPrimaryUser(ourUserId)?.let { otherUser ->
                postParticipants(listOf(ourUserId, otherUser.userId))
            }
        }
    }

    // Earpiece when the speaker is off, speakerphone when it is on, else the first device
    private fun List<AudioDevice>.getAudioEarpieceOrSpeaker(
        isSpeakerEnabled: Boolean
    ) = this.firstOrNull {
        // For example, [Earpiece, Speakerphone] with speaker on gives Speakerphone; a list with
        // neither gives its first entry, and an empty list gives null.
        it is AudioDevice.Earpiece && !isSpeakerEnabled
                || it is AudioDevice.Speakerphone && isSpeakerEnabled
    } ?: this.firstOrNull()


    override fun acceptCall(): Completable {
        // A repeated accept returns a Completable that never finishes instead of starting a second
        // connection.
        if (startOrAcceptCallPerformed) return Completable.never()
        resetEndCallState()
        configureAudioDevices()
        startOrAcceptCallPerformed = true

        call.setStatus(CallStatus.CONNECTING)
        // take(1) waits for the chat set in onCallReceived, so the accept stays pending until the
        // chat details have arrived.
        return chatSubject
            .take(1L)
            .flatMap {
                twilioCallRoomHandler.execute(
                    GetCallRoom(
                        it.chatId,
                        ApiConfig.currentEnvironment()
                    )
                )
            }
            .observeOn(Schedulers.io())
            .doOnNext {
                postRoom(it.roomId)
                sessionWrapper.connect(it.roomId, it.accessToken, it.sid, call.audioDevice)
            }
            .doOnError {
                call.setStatus(
                    when (call.status) {
                        CallStatus.OUTGOING -> CallStatus.UNAVAILABLE
                        else -> CallStatus.MISSED
                    }
                )
                disconnect()
            }
            .ignoreElements()
    }

    override fun endCall(status: CallStatus, notifiableCase: Boolean): Completable {
        serverNotifiableCase = notifiableCase
        // The new status is written only if a status exists and has not already ended, so an
        // earlier ending status is kept.
        if (call.status?.ended == false && call.status != null) call.setStatus(status)
        // With no chat or after a disconnect, the caller gets a Completable that never finishes.
        if (!canEndCall) return Completable.never()
        startOrAcceptCallPerformed = false
        // Ending statuses go through leaveCall and may notify the server; any other status just
        // disconnects locally.
        return when (status) {
            CallStatus.ENDED,
            CallStatus.MISSED,
            CallStatus.UNAVAILABLE,
            CallStatus.CANCELLED,
            CallStatus.DECLINED -> leaveCall()
            else -> {
                disconnect()
                Completable.complete()
            }
        }
    }

    private val canEndCall: Boolean
        get() = (!isDisconnected && chatSubject.hasValue())

    /**
     * CANCELLED and DECLINED always notify; ENDED, MISSED and UNAVAILABLE notify only for
     * notifiable endings, e.g. a ring timeout passes true and sends its MISSED.
     */
    private val endingStatusCanNotifyServer: Boolean
        get() = (serverNotifiableCase && (call.status == CallStatus.ENDED ||
                call.status == CallStatus.MISSED || call.status == CallStatus.UNAVAILABLE)) ||
                call.status == CallStatus.CANCELLED || call.status == CallStatus.DECLINED

    private val hasRoomName: Boolean
        get() = roomName != null

    private val roomName: String?
        get() = roomSubject.value?.orNull()

    /**
     * A call counts as active only when a room name is published and the controller also reports a
     * room.
     */
    private fun isActive(): Boolean {
        return hasRoomName && sessionWrapper.hasRoom
    }

    private fun leaveCall(): Completable {

        // Notifiable endings, and endings that come through onCallEnded before a disconnect, are
        // torn down at once; otherwise the room is left connected here.
        if (serverNotifiableCase || disconnecting) disconnect()

        // Status changes are checked again while subscribed, so the first status that qualifies
        // sends the leave request and canNotifyServerCallEnded blocks any later one.
        return Observables.combineLatest(
            chatSubject.take(1L),
            call.observeStatus().distinctUntilChanged()
        ).flatMapCompletable { (chat, status) ->

            // We should not notify the server more than one time, so we block the second notification
            if (canNotifyServerCallEnded && endingStatusCanNotifyServer) {
                canNotifyServerCallEnded = false
                serverNotifiableCase = false

                return@flatMapCompletable leaveTwilioCallHandler.execute(
                    LeaveCall(
                        chat,
                        status
                    )
                ).ignoreElements()
            } else {
                return@flatMapCompletable Completable.complete()
            }
        }
    }

    /**
     * The accept path reads the chat's current value and sends nothing if none is set, with errors
     * swallowed; the room-connected path waits for the chat and needs a room name present right
     * now.
     */
    private fun notifyServerRoomConnectedOrAccepted(isAcceptingCall: Boolean): Observable<Unit> {
        return if (isAcceptingCall) {
            Observable.just(chatSubject)
                .filter { it.hasValue() }
                .map { it.value!! }
                .map { AcceptCall(it) }
                .flatMap { acceptTwilioCallHandler.execute(it) }
                .catchErrorJustComplete(null)
        } else {
            Observables.combineLatest(
                chatSubject.take(1L),
                roomSubject.take(1L).filter { it.isPresent }.map { it.get() }
            ).map { (chat, _) ->
                NotifyRoomConnected(chat)
            }.flatMap { twilioRoomConnectedHandler.execute(it) }.doOnError { Timber.d(it) }
        }
    }

    private fun observeCallStatus() {
        // Only the first IN_PROGRESS of a call sends the accept notification; for outgoing calls
        // postRoomConnected sets the flag first, so this path sends nothing.
        call
            .observeStatus()
            .filter { it == CallStatus.IN_PROGRESS && !serverWasNotifiedCallConnected }
            .flatMap {
                serverWasNotifiedCallConnected = true
                notifyServerRoomConnectedOrAccepted(true)
            }
            .catchErrorJustComplete(errorHandler)
            .subscribe()
            .addTo(disposables)
    }

    fun observeRoomConnected(): Observable<Boolean> {
        return roomConnected.distinctUntilChanged()
    }

    fun observeSelectedAudioDevice(): Observable<Optional<AudioDevice>> {
        return call.observeAudioDevice()
    }

    private fun postAudioEarpieceOrSpeaker(
        availableAudioDevices: List<AudioDevice>
    ) {
        // Every matching device is written in order, so the last earpiece or speakerphone that
        // fits the speaker flag is the one kept.
        availableAudioDevices.forEach { audioDevice ->
            when (audioDevice) {
                is AudioDevice.Earpiece -> {
                    if (!call.isSpeakerEnabled) {
                        call.setAudioDevice(audioDevice)
                    }
                }
                is AudioDevice.Speakerphone -> {
                    if (call.isSpeakerEnabled) {
                        call.setAudioDevice(audioDevice)
                    }
                }
                else -> {}
            }
        }
    }

    override fun onCallAcceptedOnOtherDevice() {
        // The call is torn down locally with no leave request, since this path skips endCall.
        call.setStatus(CallStatus.ANSWERED_ON_OTHER_DEVICE)
        disconnect()
    }

    override fun onCallEnded(status: CallStatus, notifiableCase: Boolean) {
        // disconnecting is true only during the synchronous part of endCall, so leaveCall's check
        // sees it, and it is cleared once endCall returns.
        disconnecting = !isDisconnected

        endCall(status, notifiableCase)
            .catchErrorJustComplete(null)
            .subscribe()
            .addTo(disposables)

        disconnecting = false
    }

    override fun onCallReceived(chatId: String, sessionId: String, currentUserConnected: Boolean) {
        // If there is a call active ignore new incoming call
        if (isActive()) return

        resetEndCallState()

        if (!currentUserConnected) {
            call.setStatus(CallStatus.INCOMING)
            chatDetailsHandler
                .execute(ChatDetails(chatId))
                .doOnNext(chatSubject::onNext)
                .catchErrorJustComplete(errorHandler)
                .subscribe()
                .addTo(disposables)
        }
    }

    override fun peerNetworkQuality(): Observable<NetworkQualityLevel> {
        return peerNetworkQuality.distinctUntilChanged()
    }

    /**
     * The local audio track is accepted and ignored.
     */
    fun postLocalAudioTrack(track: LocalAudioTrack?) {
    }

    fun postLocalVideoTrack(track: LocalVideoTrack?) {
        // A non-null track is drawn into a new VideoView; null clears the local view.
        val videoView = track?.let { VideoView(context).also(it::addSink) }
        call.setLocalVideoView(videoView)
    }

    override fun startCall(
        chatId: String,
        launchWithVideo: Boolean
    ): Completable {
        // Same duplicate guard as acceptCall: only the first start proceeds.
        if (startOrAcceptCallPerformed) return Completable.never()
        resetEndCallState()
        configureAudioDevices()
        startOrAcceptCallPerformed = true

        call.setVideoEnabled(launchWithVideo)
        call.setStatus(CallStatus.OUTGOING)

        return chatDetailsHandler
            .execute(ChatDetails(chatId))
            .doOnNext(::doOnOutgoingCall)
            .doOnNext(chatSubject::onNext)
            .flatMap {
                twilioCallRoomHandler.execute(
                    GetCallRoom(
                        it.chatId,
                        ApiConfig.currentEnvironment()
                    )
                )
            }
            .doOnNext {
                postRoom(it.roomId)
            }
            .observeOn(Schedulers.io())
            .doOnNext {
                sessionWrapper.connect(it.roomId, it.accessToken, it.sid, call.audioDevice)
            }
            .doOnError {
                call.setStatus(
                    when (call.status) {
                        CallStatus.OUTGOING -> CallStatus.UNAVAILABLE
                        else -> CallStatus.MISSED
                    }
                )
                disconnect()
            }
            .ignoreElements()
    }

    fun notifyServerTwilioException(
        exceptionMsg: String,
        roomSid: String,
        event: CallErrorEvent
    ) {
        // The chat is checked once, when this runs; with no chat yet, the exception report is
        // dropped.
        Observable.just(chatSubject)
            .filter { it.hasValue() }
            .map { it.value!! }
            .map { SendTwilioException(it, roomSid, event, exceptionMsg) }
            .flatMap { sendTwilioExceptionHandler.execute(it) }
            .catchErrorJustComplete(null)
            .subscribe()
            .addTo(disposables)
    }

    fun postNotifyRoomConnectedFailed() {
        // An outgoing call ends as UNAVAILABLE with endCall's default notifiable flag, and any
        // other status ends as MISSED as a notifiable ending.
        when (call.status) {
            CallStatus.OUTGOING -> endCall(CallStatus.UNAVAILABLE)
            else -> endCall(CallStatus.MISSED, true)
        }
            .catchErrorJustComplete(null)
            .subscribe()
            .addTo(disposables)
    }

    /**
     * The remote audio track is accepted and ignored.
     */
    fun postRemoteAudioTrack(track: RemoteAudioTrack?) {
    }

    override fun postParticipants(value: List<String>) {
        call.setParticipants(value)
    }

    fun postPeerNetworkQuality(quality: NetworkQualityLevel) {
        peerNetworkQuality.onNext(quality)
    }

    fun postRemoteParticipantConnected(connected: Boolean) {
        remoteParticipantConnected.onNext(connected)

        // A remote participant leaving during IN_PROGRESS ends the call at once as notifiable,
        // without waiting for the 10 s room timeout.
        if (!connected && call.status == CallStatus.IN_PROGRESS) {
            onCallEnded(CallStatus.ENDED, true)
        }
    }

    fun postRemoteVideoTrack(track: RemoteVideoTrack?) {
        // Same wrapping as the local track: a new VideoView, or null to clear the remote view.
        val videoView = track?.let { VideoView(context).also(it::addSink) }
        call.setRemoteVideoView(videoView)
    }

    fun postRoom(roomName: String?) {
        roomSubject.onNext(Optional.ofNullable(roomName))
    }

    fun postRoomConnected(connected: Boolean) {
        // While OUTGOING, every report, connected or not, sends the room-connected notification
        // and marks the server as told, which blocks the accept notification later.
        if (call.status == CallStatus.OUTGOING) {
            serverWasNotifiedCallConnected = true
            notifyServerRoomConnectedOrAccepted(false)
                .catchErrorJustComplete(null)
                .subscribe()
                .addTo(disposables)
        }

        // Emitted after the notification is started, so the IN_PROGRESS transition and stats
        // polling follow it.
        roomConnected.onNext(connected)
    }

    fun postSelfNetworkQuality(quality: NetworkQualityLevel) {
        selfNetworkQuality.onNext(quality)
    }

    fun postUseBackCamera(value: Boolean) {
        // One-shot: it mirrors only the current local view, and only when that view is a
        // VideoView.
        call
            .observeLocalVideoView()
            .take(1)
            .subscribe {
                (it.orNull() as? VideoView)?.setMirror(value)
            }
            .addTo(disposables)
    }

    override fun selfNetworkQuality(): Observable<NetworkQualityLevel> {
        return selfNetworkQuality.distinctUntilChanged()
    }

    fun sendTwilioCallStats(
        roomSid: String?,
        qualityLevels: List<NetworkQualityLevel>,
        audioStats: LocalTrackStats?,
        videoStats: LocalTrackStats?
    ): Observable<Unit> {
        // The stats upload is fire-and-forget and needs the chat; its failures are swallowed.
        chatSubject
            .take(1L)
            .flatMap {
                sendTwilioStatsHandler.execute(
                    SendCallStats(
                        chat = it,
                        roomSid = roomSid,
                        qualityLevels = qualityLevels,
                        audioStats = audioStats,
                        videoStats = videoStats
                    )
                )
            }
            .catchErrorJustComplete(null)
            .subscribe()
            .addTo(disposables)

        // Unit is returned at once, whatever the upload's result.
        return Observable.just(Unit)
    }

    /**
     * Reopens every end and notify guard for a new call; it runs first in startCall, acceptCall
     * and onCallReceived.
     */
    private fun resetEndCallState() {
        serverWasNotifiedCallConnected = false
        canNotifyServerCallEnded = true
        serverNotifiableCase = false
        disconnecting = false
        isDisconnected = false
    }

}
