/*
 * Drives the call screen for one call, turning that call into Rx streams of UI state and into user
 * actions. initialize stores the chat id and, once its Single succeeds, puts the Call from
 * callManager into callSubject. Every stream and action chains off that subject, so nothing emits
 * or acts until initialize has been subscribed and succeeded. The status-driven streams map each
 * CallStatus to a flag, title or icon and drop repeats with distinctUntilChanged. Actions either
 * change the Call directly or pass the chat id and a target status to callManager.
 */
package md.medici.medici.call

import android.view.View
import androidx.lifecycle.ViewModel
import com.medici.R
import com.twilio.audioswitch.AudioDevice
import com.twilio.video.NetworkQualityLevel
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject
import java.util.Optional
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import md.medici.medici.call.converters.DurationToStringConverter
import md.medici.medici.data.dto.chat.ChatParticipant
import md.medici.medici.data.dto.chat.ChatRole
import md.medici.medici.data.models.ChatsModel
import md.medici.medici.data.models.ContactsModel
import md.medici.medici.data.storage.AppDataStorage
import md.medici.medici.utils.Title
import md.medici.medici.utils.Urls
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.map
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.rx.CalleeComposer
import md.medici.medici.utils.rx.valve

class CallViewModel @Inject constructor(
    private val callManager: CallManager,
    private val chatsModel: ChatsModel,
    private val contactsModel: ContactsModel,
    private val appDataStorage: AppDataStorage
) : ViewModel() {

    /**
     * Holds the single Call and replays it to every later subscriber; once it has succeeded,
     * further onSuccess calls are ignored.
     */
    private val callSubject = SingleSubject.create<Call>()

    /**
     * Fed only by cancelCall and merged into observeCallEndedNavigation; as a PublishSubject it
     * keeps no value, so a signal sent while navigation is not subscribed is lost.
     */
    private val callEndSignal = PublishSubject.create<Unit>()

    /**
     * Set by initialize; methods that read it outside a subject chain throw if called before
     * initialize.
     */
    private lateinit var chatId: String

    val call: SingleSubject<Call>
        get() = callSubject

    /**
     * Each access builds a new chain over the call's own status stream, so every subscriber gets
     * its own subscription.
     */
    private val status: Observable<CallStatus>
        get() = callSubject.flatMapObservable { it.observeStatus() }


    private val callActive: Observable<Boolean>
        get() = callSubject.flatMapObservable { it.observeCallActive() }


    /**
     * chatId is read inside the lambda, which runs only after callSubject succeeds and therefore
     * after initialize has set it.
     */
    private val chatParticipant: Observable<Optional<ChatParticipant>>
        get() = callSubject.flatMapObservable {
            chatsModel.observeChat(chatId).compose(CalleeComposer(it, appDataStorage.userId))
        }

    /**
     * Turns the mic on only when hasMicEnabledValue is false; otherwise the call's current mic
     * setting is kept.
     */
    fun onPermissionsGranted(): Completable {
        return callSubject.doOnSuccess {
            if (!it.hasMicEnabledValue) {
                it.setMicEnabled(true)
            }
        }.ignoreElement()
    }

    /**
     * Only INCOMING accepts; every other status, including UNAVAILABLE when the user retries,
     * starts a call with the given video flag.
     */
    fun acceptOrStartCall(launchWithVideo: Boolean): Completable {
        return callSubject.flatMapCompletable {
            if (it.status == CallStatus.INCOMING) {
                callManager.acceptCall(chatId)
            } else {
                callManager.startCall(chatId, launchWithVideo)
            }
        }
    }

    fun cancelCall(): Completable {
        // Subscribed on its own, so the end request is sent even if the returned Completable is
        // never subscribed.
        endCall(true)
        // The status is checked when the returned Completable is subscribed, and the end signal
        // goes out only if the call is UNAVAILABLE at that moment; otherwise it completes without
        // a signal.
        return callSubject.filter { it.status == CallStatus.UNAVAILABLE }.doOnSuccess {
            callEndSignal.onNext(Unit)
        }.ignoreElement()
    }

    /**
     * Maps the current status to the status reported to callManager, for example OUTGOING to
     * CANCELLED or INCOMING to DECLINED. Any unlisted status yields an empty Maybe, so nothing is
     * sent, and errors are swallowed so the returned subscription completes.
     */
    fun endCall(userPrompted: Boolean): Disposable {
        return callSubject.flatMapMaybe {
            when (it.status) {
                CallStatus.INCOMING -> Maybe.just(CallStatus.DECLINED)
                CallStatus.OUTGOING,
                CallStatus.CONNECTING -> Maybe.just(CallStatus.CANCELLED)
                CallStatus.IN_PROGRESS -> Maybe.just(CallStatus.ENDED)
                CallStatus.UNAVAILABLE -> Maybe.just(CallStatus.ENDED)
                else -> Maybe.empty()
            }
        }.flatMapCompletable {
            callManager.endCall(chatId, it, userPrompted)
        }.catchErrorJustComplete(null).subscribe()

    }

    val localVideoView: Observable<Optional<View>>
        get() = callSubject.flatMapObservable(Call::observeLocalVideoView)

    fun observeRemoteVideoView(): Observable<Optional<View>> {
        return callSubject.flatMapObservable(Call::observeRemoteVideoView)
    }

    /**
     * Must be called first, and its Single must be subscribed, because callSubject receives the
     * call only in doOnSuccess.
     */
    fun initialize(chatId: String): Single<Call> {
        this.chatId = chatId
        return callManager.getCall(chatId).doOnSuccess {
            callSubject.onSuccess(it)
        }
    }

    /**
     * Reads the subject's value synchronously; before the call arrives the value is null, so the
     * screen cannot be dismissed.
     */
    fun isCallDismissible(): Boolean {
        return when (callSubject.value?.status) {
            CallStatus.INCOMING, CallStatus.CONNECTING, CallStatus.IN_PROGRESS, null -> {
                false
            }
            else -> true
        }
    }

    fun toggleVideoEnabled(): Completable {
        return callSubject.doOnSuccess {
            it.setVideoEnabled(!it.isVideoEnabled)
        }.ignoreElement()
    }

    /**
     * One button serves two purposes: it cycles the camera while video is on and toggles the
     * speaker otherwise, matching observeCameraSpeakerIcon.
     */
    fun toggleSpeakerEnabledOrCycleCamera(): Completable {
        return callSubject.doOnSuccess {
            if (it.isVideoEnabled) {
                it.cycleCamera()
            } else {
                it.setSpeakerEnabled(!it.isSpeakerEnabled)
            }
        }.ignoreElement()
    }

    fun toggleMicEnabled(): Completable {
        return callSubject.doOnSuccess {
            it.setMicEnabled(!it.isMicEnabled)
        }.ignoreElement()
    }

    fun observeVideoEnabled(): Observable<Boolean> {
        return callSubject.flatMapObservable {
            it.observeVideoEnabled()
        }.distinctUntilChanged()
    }

    fun observeSpeakerEnabled(): Observable<Boolean> {
        return callSubject.flatMapObservable {
            it.observeSpeakerEnabled()
        }.distinctUntilChanged()
    }

    fun observeMicEnabled(): Observable<Boolean> {
        return callSubject.flatMapObservable {
            it.observeMicEnabled()
        }.distinctUntilChanged()
    }

    /**
     * Video takes precedence: video on gives the camera-switch icon whatever the speaker state,
     * and video off with the speaker on gives the speaker-on icon.
     */
    fun observeCameraSpeakerIcon(): Observable<Int> {
        return callSubject.flatMapObservable {
            Observables.combineLatest(
                it.observeVideoEnabled(),
                it.observeSpeakerEnabled()
            )
        }.map {
            when {
                it.first -> {
                    R.drawable.ic_camera_switch
                }
                it.second -> {
                    R.drawable.ic_speaker_on
                }
                else -> {
                    R.drawable.ic_speaker_off
                }
            }
        }.distinctUntilChanged()
    }

    fun observeCallAudioDevice(): Observable<Optional<AudioDevice>> {
        return callSubject.flatMapObservable(Call::observeAudioDevice)
    }

    /**
     * startWith(false) gives the screen a value before the call and its first status exist.
     */
    fun observeCallEnded(): Observable<Boolean> {
        return status.map {
            when (it) {
                CallStatus.MISSED,
                CallStatus.DECLINED,
                CallStatus.CANCELLED,
                CallStatus.ANSWERED_ON_OTHER_DEVICE,
                CallStatus.ENDED -> true
                else -> false
            }
        }.startWith(false).distinctUntilChanged()
    }

    /**
     * True only for ENDED with a duration above zero; for example, an ENDED call with duration 0
     * stays false.
     */
    fun observeCallEndedDurationVisibility(): Observable<Boolean> {

        return Observables.combineLatest(
            status,
            callSubject.flatMapObservable {
                it.observeDuration()
            }
        ).map {
            it.first == CallStatus.ENDED && it.second > 0
        }.startWith(false).distinctUntilChanged()

    }

    fun observeErrors(): Observable<Throwable> {
        return callSubject.flatMapObservable(Call::observeErrors)
    }

    fun observeDuration(): Observable<String> {
        return callSubject.flatMapObservable {
            it.observeDuration()
        }.map(
            DurationToStringConverter()
        )
    }

    // Completes once the call has finished (after a short delay) or was cancelled, clearing the call's status.
    fun observeCallEndedNavigation(): Completable {
        // switchMapMaybe drops the pending timer whenever a new status arrives. A call that ended
        // (here or elsewhere) navigates 2 s later, after its ended status was shown. UNAVAILABLE
        // waits for the user: cancel sends the end signal, try again starts the call anew.
        return status.switchMapMaybe {
            when (it) {
                CallStatus.MISSED,
                CallStatus.DECLINED,
                CallStatus.CANCELLED,
                CallStatus.ANSWERED_ON_OTHER_DEVICE,
                CallStatus.ENDED -> Maybe.timer(
                    2000,
                    TimeUnit.MILLISECONDS
                ).map { Unit }
                else -> Maybe.never()
            }
        }.mergeWith(callEndSignal).flatMapSingle {
            // Each end event reads the call from the subject; take(1) handles only the first,
            // clears its status and completes.
            call
        }.take(1).doOnNext {
            it.clearStatus()
        }.ignoreElements()
    }

    fun observeName(): Observable<String> {
        // An absent participant yields an empty name.
        return chatParticipant.valve(callActive).map {
            it.map { participant -> participant.prettyName }.orElse("")
        }.distinctUntilChanged()
    }

    /**
     * Enabled in every status except CONNECTING, and false until the first status arrives.
     */
    fun observeConnectingCallEnabled(): Observable<Boolean> {
        return status.map {
            it != CallStatus.CONNECTING
        }.startWith(false).distinctUntilChanged()
    }

    /**
     * Pairs with observeAcceptButtonTitle; both give text only for UNAVAILABLE and INCOMING, the
     * statuses where observeIncomingOrRetryCallVisibility is true.
     */
    fun observeCancelButtonTitle(): Observable<Title> {
        return status.map {
            when (it) {
                CallStatus.UNAVAILABLE -> Title.ResourceText(R.string.cancel)
                CallStatus.INCOMING -> Title.ResourceText(R.string.decline)
                else -> Title.PlainText("")
            }
        }.distinctUntilChanged()
    }

    fun observeAcceptButtonTitle(): Observable<Title> {
        return status.map {
            when (it) {
                CallStatus.UNAVAILABLE -> Title.ResourceText(R.string.try_again)
                CallStatus.INCOMING -> Title.ResourceText(R.string.accept)
                else -> Title.PlainText("")
            }
        }.distinctUntilChanged()
    }

    fun observeIncomingOrRetryCallVisibility(): Observable<Boolean> {
        return status.map {
            when (it) {
                CallStatus.INCOMING,
                CallStatus.UNAVAILABLE -> true
                else -> false
            }
        }.startWith(false).distinctUntilChanged()
    }

    fun observeActiveCallVisibility(): Observable<Boolean> {
        return status.map {
            when (it) {
                CallStatus.INCOMING,
                CallStatus.OUTGOING,
                CallStatus.CONNECTING,
                CallStatus.IN_PROGRESS -> true
                else -> false
            }
        }.startWith(false).distinctUntilChanged()
    }

    fun observeBackEnabled(): Observable<Boolean> {
        return status.map {
            when (it) {
                CallStatus.INCOMING,
                CallStatus.CONNECTING,
                CallStatus.IN_PROGRESS -> false
                else -> true
            }
        }.startWith(false).distinctUntilChanged()
    }

    /**
     * chatId is read when this is called, not on subscription, so it must be called after
     * initialize.
     */
    fun observePeerNetworkQuality(): Observable<NetworkQualityLevel> {
        return callManager.observePeerNetworkQuality(chatId)
    }

    fun observeSelfNetworkQuality(): Observable<NetworkQualityLevel> {
        return callManager.observeSelfNetworkQuality(chatId)
    }

    fun observeAvatarUrl(): Observable<String> {
        // switchMap drops the previous participant's photo-version stream when the participant
        // changes, and the URL is rebuilt for each new avatar version.
        return chatParticipant.valve(callActive).switchMap {
            if (it.isPresent) {
                contactsModel.observePhotoVersion(it.get().userId)
                    .map { avatarVersion ->
                        Urls.getParticipantPictureUrl(it.get(), avatarVersion)
                    }
            } else {
                Observable.just("")
            }
        }.distinctUntilChanged()
    }

    fun observeDescription(): Observable<Title> {
        // Order matters: isSupport is checked before role, so a support participant shows the
        // support label whatever its role. A practitioner with null specialties gets an empty
        // text, and otherwise gets them joined with ", ".
        return chatParticipant.valve(callActive).map {
            when {
                it.orNull()?.isSupport == true -> {
                    Title.ResourceText(R.string.support)
                }
                it.orNull()?.role == ChatRole.PATIENT -> {
                    Title.ResourceText(R.string.patient)
                }
                it.orNull()?.role == ChatRole.PRACTITIONER -> {
                    Title.PlainText(it.orNull()?.specialties?.joinToString() ?: "")
                }
                else -> Title.PlainText("")
            }
        }.distinctUntilChanged()
    }

    fun observeRemoteVideoVisibility(): Observable<Boolean> {
        return observeRemoteVideoView().map { it.isPresent }.distinctUntilChanged()
    }

    fun observeProximityEnabled(): Observable<Boolean> {
        // True only for an audio-only call in progress: local video off, no remote video view, and
        // status IN_PROGRESS.
        return callSubject.flatMapObservable {
            Observables.combineLatest(
                it.observeVideoEnabled(),
                observeRemoteVideoVisibility(),
                it.observeStatus()
            )
        }.map {
            !it.first && !it.second && it.third == CallStatus.IN_PROGRESS
        }.distinctUntilChanged()
    }

    fun observeRippleVisibility(): Observable<Boolean> {
        // Unlike most status streams this has no startWith, so it emits nothing until the first
        // status arrives.
        return status.map {
            when (it) {
                CallStatus.INCOMING,
                CallStatus.CANCELLED,
                CallStatus.DECLINED,
                CallStatus.IN_PROGRESS -> true
                else -> false
            }
        }.distinctUntilChanged()
    }

    fun observeStatusTitle(): Observable<Title> {
        // combineLatest emits only after both a status and a formatted duration exist, even for
        // statuses whose title ignores the duration. The when has no else, so it must name every
        // CallStatus value.
        return Observables.combineLatest(
            status,
            observeDuration()
        ).map {
            when (it.first) {
                CallStatus.INCOMING -> Title.ResourceText(R.string.receiving_call)
                CallStatus.CONNECTING -> Title.ResourceText(R.string.connecting)
                CallStatus.OUTGOING -> Title.ResourceText(R.string.calling)
                CallStatus.IN_PROGRESS -> Title.PlainText(it.second)
                CallStatus.MISSED -> Title.ResourceText(R.string.call_missed_by_me)
                CallStatus.CANCELLED -> Title.ResourceText(R.string.call_declined_by_me)
                CallStatus.DECLINED -> Title.ResourceText(R.string.call_declined_by_me)
                CallStatus.UNAVAILABLE -> Title.ResourceText(R.string.medici_call_unavailable)
                CallStatus.ENDED -> Title.ResourceText(R.string.call_ended_by_others)
                CallStatus.ANSWERED_ON_OTHER_DEVICE -> Title.ResourceText(R.string.call_answered_on_another_device)
            }
        }.distinctUntilChanged()
    }
}
