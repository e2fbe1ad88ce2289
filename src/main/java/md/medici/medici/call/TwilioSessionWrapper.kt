/*
 * Runs one video call through the Twilio Video SDK: it creates the local microphone and
 * front-camera tracks, joins a room with fixed codec and network-quality settings, and reports
 * connection, track and network-quality changes to callWrapper. The class listens to its own room,
 * its local participant and one remote participant, so the SDK calls back into it, and each
 * callback turns into a post or error report on callWrapper. connect, then the room callbacks,
 * then disconnect is the expected order: connect clears the stats and saves the microphone mute
 * state, and disconnect restores that state and sends the gathered stats once the call status
 * reaches ENDED. onStats fills the stats that disconnect later sends, and each requestRoomStats
 * call adds one more sample to them.
 */
package md.medici.medici.call

import timber.log.Timber

import android.content.Context
import android.media.AudioManager

import com.twilio.audioswitch.AudioDevice
import com.twilio.video.AudioCodec
import com.twilio.video.ConnectOptions
import com.twilio.video.EncodingParameters
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalAudioTrackPublication
import com.twilio.video.LocalDataTrack
import com.twilio.video.LocalDataTrackPublication
import com.twilio.video.LocalParticipant
import com.twilio.video.LocalTrackStats
import com.twilio.video.LocalVideoTrack
import com.twilio.video.LocalVideoTrackPublication
import com.twilio.video.NetworkQualityConfiguration
import com.twilio.video.NetworkQualityLevel
import com.twilio.video.NetworkQualityVerbosity
import com.twilio.video.OpusCodec
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.StatsListener
import com.twilio.video.StatsReport
import com.twilio.video.TwilioException
import com.twilio.video.Video
import com.twilio.video.VideoCodec
import com.twilio.video.Vp8Codec

import md.medici.medici.data.dto.CallErrorEvent

class TwilioSessionWrapper(
    private val context: Context,
    private val audioSwitch: AudioRouter
) : VideoRoomController, Room.Listener, RemoteParticipant.Listener, LocalParticipant.Listener, StatsListener {
    /**
     * Default settings for the connection; the codec and bitrate helpers below return values built
     * from these defaults instead of reading stored settings.
     */
    companion object {
        const val PREF_ENABLE_AUTOMATIC_SUBSCRIPTION_DEFAULT = true
        const val PREF_AUDIO_CODEC_DEFAULT = "opus"
        const val PREF_VIDEO_CODEC_DEFAULT = "VP8"
        const val PREF_SENDER_MAX_AUDIO_BITRATE_DEFAULT = 0
        const val PREF_SENDER_MAX_VIDEO_BITRATE_DEFAULT = 0
        const val PREF_VP8_SIMULCAST_DEFAULT = false
    }

    /**
     * Built on first use, which is the first track creation or camera call, and starts on the
     * front camera; the same capturer feeds the local video track and handles camera switching.
     */
    private val cameraCapturerCompat: CameraCapturerCompat by lazy {
        CameraCapturerCompat(context, CameraCapturerCompat.Source.FRONT_CAMERA)
    }

    private var room: Room? = null
    private var localParticipant: LocalParticipant? = null
    private var remoteParticipant: RemoteParticipant? = null
    /**
     * Mute state saved when connect forces the microphone on, so that disconnect can put it back.
     */
    private var previousMicrophoneMute = false
    private var audioCallTrackStats: LocalTrackStats? = null
    private var videoCallTrackStats: LocalTrackStats? = null
    /**
     * One level is appended per stats report, and all of them are sent with the stats when the
     * call ends.
     */
    private val networkQualityLevels = ArrayList<NetworkQualityLevel>()
    /**
     * Must be assigned before connect, disconnect or any SDK callback runs; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var callWrapper: TwilioCallWrapper
    /**
     * Room sid given by the caller to connect; it is used only in error reports, while the stats
     * upload uses the live room's sid.
     */
    private var sid: String? = null

    private var localAudioTrack: LocalAudioTrack? = null
    private var localVideoTrack: LocalVideoTrack? = null

    /**
     * Passing true saves the current mute flag and then unmutes, and passing false restores the
     * saved flag. A second call with true before any restore overwrites the saved flag with
     * whatever state the microphone has at that moment. Nothing happens when the audio service is
     * not an AudioManager.
     */
    private fun configureMicrophoneMute(disableMute: Boolean) {
        getAudioManager()?.let {
            if (disableMute) {
                previousMicrophoneMute = it.isMicrophoneMute
                it.isMicrophoneMute = false
            } else {
                it.isMicrophoneMute = previousMicrophoneMute
            }
        }
    }

    /**
     * Resets the stats from any earlier call so each call reports only its own samples. Audio
     * routing is switched only when a device is given; with null, the router is left as it is.
     */
    override fun connect(roomName: String, accessToken: String, roomSid: String, device: AudioDevice?) {
        zeroOutCallStats()

        device?.let {
            audioSwitch.selectDevice(it)
            audioSwitch.activate()
        }
        sid = roomSid
        val connectOptionsBuilder = ConnectOptions.Builder(accessToken).roomName(roomName)

        // Creates any missing track. When room is still null, the publish call that follows does
        // nothing, so here the tracks reach the room only through the connect options below.
        if (localAudioTrack == null || localVideoTrack == null) {
            createAudioAndVideoTracks()
            publishAudio(shouldPublish = true)
        }

        // Each track is passed only if it exists, so after a permission failure the room is joined
        // without that track.
        localAudioTrack?.let { connectOptionsBuilder.audioTracks(listOf(it)) }

        localVideoTrack?.let { connectOptionsBuilder.videoTracks(listOf(it)) }

        connectOptionsBuilder.preferAudioCodecs(listOf(getAudioCodec()))
        connectOptionsBuilder.preferVideoCodecs(listOf(videoCodec))

        connectOptionsBuilder.encodingParameters(encodingParameters)

        connectOptionsBuilder.enableAutomaticSubscription(getEnableAutomaticSubscription())
        connectOptionsBuilder.enableNetworkQuality(true)
        // Minimal verbosity is requested for both the local and the remote participants; the
        // levels then arrive through the two onNetworkQualityLevelChanged callbacks.
        connectOptionsBuilder.networkQualityConfiguration(
            NetworkQualityConfiguration(
                NetworkQualityVerbosity.NETWORK_QUALITY_VERBOSITY_MINIMAL,
                NetworkQualityVerbosity.NETWORK_QUALITY_VERBOSITY_MINIMAL
            )
        )

        // Connection is asynchronous: the result comes back through onConnected or
        // onConnectFailure on this listener.
        room = Video.connect(context, connectOptionsBuilder.build(), this)

        // Unmuting happens after the connect request, and the prior mute state is kept for
        // disconnect.
        configureMicrophoneMute(true)
    }

    override fun disconnect() {
        // Only Error is caught here; an Exception thrown by stop still propagates and skips the
        // rest of the teardown.
        try {
            audioSwitch.stop()
        } catch (e: Error) {
            Timber.e(e, "Error while stopping audio switch.")
        }

        // Once the call has ended, send the collected stats a single time
        callWrapper.call.observeStatus().filter {
            // The check on the levels runs when a status arrives, not at subscription, so samples
            // added after disconnect still count. With no samples at all, nothing is sent.
            it == CallStatus.ENDED && networkQualityLevels.isNotEmpty()
        }.take(1).flatMap {
            callWrapper.sendTwilioCallStats(
                room?.sid,
                networkQualityLevels,
                audioCallTrackStats,
                videoCallTrackStats
            )
        }.subscribe()

        // Tells observers the peer is gone before the room is torn down, without waiting for
        // onParticipantDisconnected.
        postRemoteParticipantConnected(false)

        // Nothing in this class sets room back to null, so hasRoom stays true after the first
        // connect.
        room?.disconnect()

        configureMicrophoneMute(false)
    }

    // Publishes or unpublishes the local video track
    override fun publishVideo(shouldPublish: Boolean) {
        // createAudioAndVideoTracks builds only the tracks that are missing, so an existing audio
        // track is kept.
        if (localVideoTrack == null) {
            createAudioAndVideoTracks()
        }
        val localParticipant = room?.localParticipant
        // Acts only when both a connected local participant and a video track exist; otherwise the
        // call is ignored.
        localParticipant?.let {
            localVideoTrack?.let { localVideoTrack ->
                if (shouldPublish) {
                    // On success the SDK calls onVideoTrackPublished, and that method posts the
                    // track, so the publish path posts nothing here.
                    it.publishTrack(localVideoTrack)
                } else {
                    it.unpublishTrack(localVideoTrack)

                    callWrapper.postLocalVideoTrack(null)
                }
            }
        }
    }

    override fun cycleCamera() {
        // The source is read before the switch, so the flag compares the previous camera. For
        // example, starting on the front camera posts false.
        val source = cameraCapturerCompat.getCameraSource()
        cameraCapturerCompat.switchCamera()

        callWrapper.postUseBackCamera(source == CameraCapturerCompat.Source.BACK_CAMERA)
    }

    /**
     * Makes a single switchCamera call when the current source differs from the one the capturer
     * started with.
     */
    override fun resetCamera() {
        if (cameraCapturerCompat.getCameraSource() != cameraCapturerCompat.getInitialSource()) {
            cameraCapturerCompat.switchCamera()
        }
    }

    // Publishes or unpublishes the local audio track
    override fun publishAudio(shouldPublish: Boolean) {
        // Same as publishVideo, but for the microphone; a successful publish posts nothing, and
        // only unpublishing posts null.
        if (localAudioTrack == null) {
            createAudioAndVideoTracks()
        }
        val localParticipant = room?.localParticipant
        localParticipant?.let {
            localAudioTrack?.let { localAudioTrack ->
                if (shouldPublish) {
                    it.publishTrack(localAudioTrack)
                } else {
                    it.unpublishTrack(localAudioTrack)

                    callWrapper.postLocalAudioTrack(null)
                }
            }
        }
    }

    /**
     * Each track is created enabled, and only when missing. If creation throws
     * IllegalStateException, which the log treats as missing permissions, any track already made
     * is kept and the other stays null until a later call tries again.
     */
    private fun createAudioAndVideoTracks() {
        try {
            if (localAudioTrack == null) {
                localAudioTrack = LocalAudioTrack.create(context, true)
            }
            if (localVideoTrack == null) {
                localVideoTrack = LocalVideoTrack.create(context, true, cameraCapturerCompat)
            }
        } catch (e: IllegalStateException) {
            Timber.d("createAudioAndVideoTracks Caught Exception: " + e)
            Timber.d("Permissions have not yet been granted for Twilio Audio and Video")
        }
    }

    override fun requestRoomStats() {
        // The reports arrive asynchronously in onStats.
        room?.getStats(this)
    }

    override val hasRoom: Boolean
        get() = room != null

    private fun getAudioCodec(): AudioCodec {
        return OpusCodec()
    }

    private val videoCodec: VideoCodec
        get() = Vp8Codec(false)

    private fun getEnableAutomaticSubscription(): Boolean {
        return PREF_ENABLE_AUTOMATIC_SUBSCRIPTION_DEFAULT
    }

    private val encodingParameters: EncodingParameters
        get() = EncodingParameters(
            PREF_SENDER_MAX_AUDIO_BITRATE_DEFAULT,
            PREF_SENDER_MAX_VIDEO_BITRATE_DEFAULT
        )

    /**
     * Returns null when the service is not an AudioManager, so the mute handling is skipped.
     */
    private fun getAudioManager() = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager

    /**
     * Reports the failure, logs it with the caller's sid, and releases the audio routing that
     * connect may have activated.
     */
    override fun onConnectFailure(room: Room, twilioException: TwilioException) {
        Timber.i("Room " + room.sid + " failed to connect")
        Timber.i(twilioException.toString())

        callWrapper.postNotifyRoomConnectedFailed()

        log(twilioException, CallErrorEvent.CALL_ERROR_EVENT_FAIL_TO_CONNECT)

        audioSwitch.deactivate()
    }

    override fun onConnected(room: Room) {
        callWrapper.postRoomConnected(true)

        // Registering as the listener is what lets local publication and local network-quality
        // callbacks reach this class.
        localParticipant = room.localParticipant
        localParticipant?.listener = this

        // With video on, an already published first local video track is posted; if none is
        // published yet, the track is unpublished instead. With no local track, nothing happens.
        // With video off, the unpublish posts a null track.
        if (callWrapper.call.isVideoEnabled) {
            localVideoTrack?.let {
                this.localParticipant?.localVideoTracks?.firstOrNull()?.let { track ->
                    callWrapper.postLocalVideoTrack(track.localVideoTrack)
                } ?: publishVideo(shouldPublish = false)
            }
        } else {
            publishVideo(shouldPublish = false)
        }

        // Only the first participant already in the room is picked up here; later arrivals come
        // through onParticipantConnected.
        room.remoteParticipants.firstOrNull()?.let {
            this.onParticipantConnected(room, it)
        }
    }

    override fun onDisconnected(room: Room, twilioException: TwilioException?) {
        // Unpublishing comes before the release so that no published track refers to a released
        // one. Setting both tracks to null makes the next connect create new ones.
        publishAudio(false)
        publishVideo(false)

        localAudioTrack?.release()
        localAudioTrack = null

        localVideoTrack?.release()
        localVideoTrack = null

        audioSwitch.deactivate()

        // The exception is null on a normal disconnect, so only abnormal disconnects are reported.
        twilioException?.let {
            log(it, CallErrorEvent.CALL_ERROR_EVENT_DISCONNECT)
        }
    }

    override fun onReconnecting(room: Room, twilioException: TwilioException) {
        log(twilioException, CallErrorEvent.CALL_ERROR_EVENT_RECONNECTING)
    }

    override fun onReconnected(room: Room) {
    }

    override fun onRecordingStarted(room: Room) {
    }

    override fun onRecordingStopped(room: Room) {
    }

    override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {
        Timber.d(
            "Twilio onParticipantConnected Room: " + room.name + "   RemoteParticipant: identity:" + remoteParticipant.identity + " sid:" + remoteParticipant.sid
        )
        // Only one remote participant is tracked, so a newer arrival replaces the older one.
        // Registering the listener is what routes that participant's track events here.
        this.remoteParticipant = remoteParticipant
        this.remoteParticipant?.listener = this

        postRemoteParticipantConnected(true)
    }

    override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
        // A departing participant other than the tracked one changes nothing.
        if (this.remoteParticipant == remoteParticipant) {
            this.remoteParticipant = null

            postRemoteParticipantConnected(false)
        }
    }

    override fun onAudioTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
    }

    override fun onAudioTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
    }

    override fun onAudioTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        remoteAudioTrack: RemoteAudioTrack
    ) {
        // The remote audio track is posted when subscribed, and null is posted when it is
        // unsubscribed or disabled.
        callWrapper.postRemoteAudioTrack(remoteAudioTrack)
    }

    override fun onAudioTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        twilioException: TwilioException
    ) {
        log(twilioException, CallErrorEvent.CALL_ERROR_EVENT_FAIL_TO_SUBSCRIBE_AUDIO_TRACK)
    }

    override fun onAudioTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        remoteAudioTrack: RemoteAudioTrack
    ) {
        callWrapper.postRemoteAudioTrack(null)
    }

    override fun onVideoTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
    }

    override fun onVideoTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        // Remote video is cleared when it is unpublished, not when it is unsubscribed.
        callWrapper.postRemoteVideoTrack(null)
    }

    override fun onVideoTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        remoteVideoTrack: RemoteVideoTrack
    ) {
        Timber.d(
            "Twilio onVideoTrackSubscribed RemoteParticipant: identity:${remoteParticipant.identity} sid:${remoteParticipant.sid}"
        )

        callWrapper.postRemoteVideoTrack(remoteVideoTrack)
    }

    override fun onVideoTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        twilioException: TwilioException
    ) {
        log(twilioException, CallErrorEvent.CALL_ERROR_EVENT_FAIL_TO_SUBSCRIBE_VIDEO_TRACK)
    }

    override fun onVideoTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        remoteVideoTrack: RemoteVideoTrack
    ) {
    }

    override fun onDataTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication
    ) {
    }

    override fun onDataTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication
    ) {
    }

    override fun onDataTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        remoteDataTrack: RemoteDataTrack
    ) {
    }

    override fun onDataTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        twilioException: TwilioException
    ) {
    }

    override fun onDataTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        remoteDataTrack: RemoteDataTrack
    ) {
    }

    override fun onAudioTrackEnabled(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
    }

    override fun onAudioTrackDisabled(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
        callWrapper.postRemoteAudioTrack(null)
    }

    override fun onVideoTrackEnabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
    }

    override fun onVideoTrackDisabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
    }

    override fun onAudioTrackPublicationFailed(
        localParticipant: LocalParticipant,
        localAudioTrack: LocalAudioTrack,
        twilioException: TwilioException
    ) {
        log(twilioException, CallErrorEvent.CALL_ERROR_EVENT_FAIL_TO_PUBLISH_AUDIO_TRACK)
    }

    override fun onAudioTrackPublished(
        localParticipant: LocalParticipant,
        localAudioTrackPublication: LocalAudioTrackPublication
    ) {
    }

    override fun onVideoTrackPublicationFailed(
        localParticipant: LocalParticipant,
        localVideoTrack: LocalVideoTrack,
        twilioException: TwilioException
    ) {
        log(twilioException, CallErrorEvent.CALL_ERROR_EVENT_FAIL_TO_PUBLISH_VIDEO_TRACK)
    }

    override fun onVideoTrackPublished(
        localParticipant: LocalParticipant,
        localVideoTrackPublication: LocalVideoTrackPublication
    ) {
        // This is the only place a published local video track is posted, apart from the
        // already-published case in onConnected.
        callWrapper.postLocalVideoTrack(localVideoTrackPublication.localVideoTrack)
    }

    override fun onDataTrackPublicationFailed(
        localParticipant: LocalParticipant,
        localDataTrack: LocalDataTrack,
        twilioException: TwilioException
    ) {
    }

    override fun onDataTrackPublished(localParticipant: LocalParticipant, localDataTrackPublication: LocalDataTrackPublication) {
    }

    /**
     * The local participant's level goes to the self-quality stream, and the remote overload below
     * goes to the peer stream.
     */
    override fun onNetworkQualityLevelChanged(localParticipant: LocalParticipant, networkQualityLevel: NetworkQualityLevel) {
        callWrapper.postSelfNetworkQuality(networkQualityLevel)
    }

    override fun onNetworkQualityLevelChanged(localParticipant: RemoteParticipant, networkQualityLevel: NetworkQualityLevel) {
        callWrapper.postPeerNetworkQuality(networkQualityLevel)
    }
    /**
     * Only the first report is read. Each call appends the local participant's current level and
     * overwrites the track stats. For example, three requestRoomStats calls add up to three
     * levels, and the stats from the third remain.
     */
    override fun onStats(statsReports: List<StatsReport>) {
        statsReports.firstOrNull()?.let {
            localParticipant?.networkQualityLevel?.let { networkQualityLevel -> networkQualityLevels.add(networkQualityLevel) }
            audioCallTrackStats = it.localAudioTrackStats.firstOrNull()
            videoCallTrackStats = it.localVideoTrackStats.firstOrNull()
        }
    }

    /**
     * Takes a non-null device, while setAudioDevice also accepts null and passes it to the router.
     */
    fun selectAudioDevice(device: AudioDevice) {
        audioSwitch.selectDevice(device)
    }

    override fun setAudioDevice(device: AudioDevice?) {
        audioSwitch.selectDevice(device)
    }

    /**
     * Nothing is reported when the exception has no localized message. The sid falls back to an
     * empty string when no connect has set it.
     */
    private fun log(exception: TwilioException, event: CallErrorEvent) {
        exception.localizedMessage?.let {
            callWrapper.notifyServerTwilioException(it, sid ?: "", event)
        }
    }

    private fun postRemoteParticipantConnected(connected: Boolean) {
        callWrapper.postRemoteParticipantConnected(connected)
    }

    /**
     * Called at the start of connect so stats from an earlier call never mix with the new one.
     */
    private fun zeroOutCallStats() {
        audioCallTrackStats = null
        videoCallTrackStats = null
        networkQualityLevels.clear()
    }
}
