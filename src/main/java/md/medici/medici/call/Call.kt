/*
 * Keeps the state of one call in Rx subjects: status, mic, video, speaker, audio device, duration,
 * video views, participants and errors. Setters push values in, synchronous getters read the
 * current value and fall back to false or null when none is set, and observe* functions expose
 * streams. Status and errors are unwrapped from Optional, so empty entries never reach their
 * subscribers. reset returns the media toggles to their starting state but leaves status alone,
 * and clearStatus handles status separately.
 */
package md.medici.medici.call

import android.view.View

import com.twilio.audioswitch.AudioDevice

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.Optional

import timber.log.Timber

import md.medici.medici.utils.extensions.orNull

/**
 * Holds call state in Rx subjects. Setters push values, and the observe* functions expose them
 * with consecutive duplicates dropped.
 */
class Call {
    private val statusSubject = BehaviorSubject.createDefault<Optional<CallStatus>>(Optional.empty())
    /**
     * Has no default, unlike the other toggles, so hasMicEnabledValue can tell whether the mic was
     * ever set; isMicEnabled reads false until then.
     */
    private val micEnabledSubject = BehaviorSubject.create<Boolean>()
    private val videoEnabledSubject = BehaviorSubject.createDefault<Boolean>(false)
    private val speakerEnabledSubject = BehaviorSubject.createDefault<Boolean>(false)
    /**
     * Has no default, so observeDuration emits nothing until the first setDuration.
     */
    private val durationSubject = BehaviorSubject.create<Long>()
    private val localVideoViewSubject = BehaviorSubject.createDefault<Optional<View>>(Optional.empty())
    private val remoteVideoViewSubject = BehaviorSubject.createDefault<Optional<View>>(Optional.empty())
    private val participantsSubject = BehaviorSubject.createDefault<List<String>>(emptyList())
    /**
     * A PublishSubject, so a camera-cycle request reaches only current subscribers and is never
     * replayed to later ones.
     */
    private val cycleCameraSubject = PublishSubject.create<Unit>()
    /**
     * Wrapped in Optional so that a delivered error can be overwritten with empty (see
     * observeErrors).
     */
    private val errorSubject = BehaviorSubject.create<Optional<Throwable>>()
    private val audioDeviceSubject = BehaviorSubject
        .createDefault<Optional<AudioDevice>>(Optional.empty())

    val isMicEnabled: Boolean
        get() = micEnabledSubject.value == true

    fun setMicEnabled(enabled: Boolean) {
        micEnabledSubject.onNext(enabled)
    }

    fun setVideoEnabled(enabled: Boolean) {
        videoEnabledSubject.onNext(enabled)
    }

    fun setSpeakerEnabled(enabled: Boolean) {
        speakerEnabledSubject.onNext(enabled)
    }

    val hasMicEnabledValue: Boolean
        get() = micEnabledSubject.hasValue()

    val audioDevice: AudioDevice?
        get() = audioDeviceSubject.value?.orNull()

    fun setStatus(status: CallStatus?) {
        Timber.d("CALL: post status $status")
        statusSubject.onNext(Optional.ofNullable(status))
    }

    val status: CallStatus?
        get() = statusSubject.value?.orNull()

    val isSpeakerEnabled: Boolean
        get() = speakerEnabledSubject.value == true

    val isVideoEnabled: Boolean
        get() = videoEnabledSubject.value == true

    fun observeStatus(): Observable<CallStatus> =
        statusSubject
            .filter { it.isPresent }
            .map { it.get() }
            .distinctUntilChanged()

    fun observeAudioDevice(): Observable<Optional<AudioDevice>> =
        audioDeviceSubject.distinctUntilChanged()

    /**
     * Emits false both when no status is set and when the status is inactive, so clearing the
     * status after IN_PROGRESS gives a single false.
     */
    fun observeCallActive(): Observable<Boolean> =
        statusSubject
            .map { it.orNull()?.active == true }
            .distinctUntilChanged()

    fun observeSpeakerEnabled(): Observable<Boolean> =
        speakerEnabledSubject.hide().distinctUntilChanged()

    fun observeMicEnabled(): Observable<Boolean> =
        micEnabledSubject.hide().distinctUntilChanged()

    fun observeVideoEnabled(): Observable<Boolean> =
        videoEnabledSubject.hide().distinctUntilChanged()

    fun observeDuration(): Observable<Long> =
        durationSubject.hide().distinctUntilChanged()

    fun observeLocalVideoView(): Observable<Optional<View>> =
        localVideoViewSubject.hide().distinctUntilChanged()

    fun observeRemoteVideoView(): Observable<Optional<View>> =
        remoteVideoViewSubject.hide().distinctUntilChanged()

    fun observeParticipants(): Observable<List<String>> =
        participantsSubject.hide().distinctUntilChanged()

    fun observeCycleCamera(): Observable<Unit> =
        cycleCameraSubject.hide()

    /**
     * Each error is consumed on delivery: once it passes, the subject is reset to empty, so a
     * later subscriber does not get the stale error. No duplicate filtering is applied, so the
     * same Throwable set twice is delivered twice.
     */
    fun observeErrors(): Observable<Throwable> =
        errorSubject
            .filter { it.isPresent }
            .map { it.get() }
            .doOnNext { errorSubject.onNext(Optional.empty()) }

    fun setParticipants(value: List<String>) {
        participantsSubject.onNext(value)
    }

    fun setLocalVideoView(view: View?) {
        localVideoViewSubject.onNext(Optional.ofNullable(view))
        // A non-null local view also turns video on, and null turns it off, so the video flag
        // follows the local view.
        setVideoEnabled(view != null)
    }

    fun setAudioDevice(device: AudioDevice) {
        audioDeviceSubject.onNext(Optional.of(device))
    }

    fun setRemoteVideoView(view: View?) {
        remoteVideoViewSubject.onNext(Optional.ofNullable(view))
    }

    fun setDuration(duration: Long) {
        durationSubject.onNext(duration)
    }

    fun setError(throwable: Throwable) {
        errorSubject.onNext(Optional.of(throwable))
    }

    fun reset() {
        // Mic is forced back on only if it was set before, which keeps the never-set state for a
        // call that has not yet touched the mic.
        if (hasMicEnabledValue) {
            setMicEnabled(true)
        }
        setVideoEnabled(false)
        // Only the remote view is cleared here; the local view keeps its last value.
        setRemoteVideoView(null)
        setSpeakerEnabled(false)
    }

    fun clearStatus() {
        setStatus(null)
    }

    fun cycleCamera() {
        cycleCameraSubject.onNext(Unit)
    }
}
