/*
 * Runs the call screen. When the screen is created it shows itself over the lock screen and keeps
 * the display on. It then connects the view model's streams to the layout's views and turns button
 * clicks into view model actions. Subscriptions made in initView go into disposables. The toast
 * and permission chains go into foregroundDisposables and are built again on each onResume, once
 * the view model's call resolves. The keyguard lock is held until onDestroy. The proximity wake
 * lock follows the view model's proximity stream and is also released in onDestroy.
 */
package md.medici.medici.call

import android.Manifest
import android.app.KeyguardManager
import android.content.Context
import android.media.AudioManager
import android.os.Bundle
import android.os.PowerManager
import android.view.KeyEvent
import android.view.SurfaceView
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.medici.R
import com.twilio.audioswitch.AudioDevice
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit
import md.medici.medici.MediciActivity
import md.medici.medici.call.converters.CallButtonsConfigurator
import md.medici.medici.call.converters.ControlsToastTransformer
import md.medici.medici.binding.CallBinding
import md.medici.medici.utils.configurator.configure
import md.medici.medici.utils.extensions.catchErrorJustComplete
import md.medici.medici.utils.extensions.clicksOnce
import md.medici.medici.utils.extensions.drawable
import md.medici.medici.utils.extensions.orNull
import md.medici.medici.utils.extensions.toVisibilityOrGone
import md.medici.medici.utils.extensions.toVisibilityOrInvisible
import md.medici.medici.utils.isEspressoRunning
import md.medici.medici.utils.rx.AvatarComposer
import md.medici.medici.utils.rx.DrawableResComposer
import md.medici.medici.utils.rx.TextComposer
import md.medici.medici.utils.rx.TitleComposer
import md.medici.medici.utils.rx.VisibilityComposer
import md.medici.medici.utils.setSubview
import timber.log.Timber

class CallActivity : MediciActivity<CallBinding, CallViewModel>(CallViewModel::class.java, CallBinding::inflate) {

    companion object {
        /**
         * Intent extra keys: the chat id is required, and the two booleans default to false when
         * absent.
         */
        const val ARG_CHAT_ID = "ARG_CHAT_ID"
        const val ARG_START_CALL = "ARG_START_CALL"
        const val ARG_LAUNCH_WITH_VIDEO = "ARG_LAUNCH_WITH_VIDEO"
        /**
         * Tag passed to PowerManager.newWakeLock for the proximity lock.
         */
        private const val WAKE_LOCK_TAG = "medici:call"
    }

    /**
     * Read on first use; the !! throws if the starting intent has no ARG_CHAT_ID, so every caller
     * must put it. The same id also tags the keyguard lock.
     */
    val chatId: String by lazy { intent.getStringExtra(ARG_CHAT_ID)!! }

    /**
     * Both flags are true only on a fresh launch whose intent asks for them, so a recreated
     * activity neither starts the call again nor switches on video.
     */
    var startCall: Boolean = false
    var launchWithVideo: Boolean = false

    /**
     * Set in setupProximityLock. proximityLock is non-null only while the view model reports
     * proximity enabled.
     */
    private var powerManager: PowerManager? = null
    private var proximityLock: PowerManager.WakeLock? = null

    /**
     * Held from initView until enableKeyguard runs in onDestroy.
     */
    private var keyLock: KeyguardManager.KeyguardLock? = null


    /**
     * Always route the volume keys to the voice call stream
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // savedInstanceState is non-null when the activity is rebuilt after recreation, which
        // forces both flags to false whatever the intent says.
        startCall = savedInstanceState == null && intent.getBooleanExtra(ARG_START_CALL, false)
        launchWithVideo = savedInstanceState == null && intent.getBooleanExtra(ARG_LAUNCH_WITH_VIDEO, false)
        volumeControlStream = AudioManager.STREAM_VOICE_CALL
        super.onCreate(savedInstanceState)
    }

    private fun disableKeyguard() {
        // These window flags let the call show above the lock screen, wake the display and keep it
        // on. enableKeyguard clears the same set.
        window?.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        val manager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // The KeyguardManager lock takes the chat id as its tag and is disabled at once, until
        // reenableKeyguard is called.
        keyLock = manager.newKeyguardLock(chatId)
        keyLock?.disableKeyguard()
    }

    private fun enableKeyguard() {
        // Nulling the field after re-enabling makes a repeated call a no-op for the lock. Only the
        // window flags get cleared again.
        keyLock?.reenableKeyguard()
        keyLock = null
        window?.clearFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases only a lock the proximity observer left acquired. When proximity was switched
        // off, the field is already null.
        proximityLock?.release()
        enableKeyguard()
    }

    /**
     * No rating requests on the call screen
     */
    override fun listenToRatingRequests() = Observable.just(false)

    /**
     * Only allow leaving when the call can be dismissed
     */
    override fun onBackPressed() {
        // Without a dismissible call, back presses are swallowed, and the screen can only close
        // through finish() calls elsewhere in this class.
        if (viewModel.isCallDismissible()) super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Waits for the view model's call to succeed before starting toasts and the permission
        // request. Because this runs on every resume, both chains are rebuilt each time the screen
        // comes back to the foreground.
        viewModel
                .call
                .observeOn(mainThread())
                .doOnSuccess {
                    observeToasts()
                    requestPermissions()
                }
                .subscribe()
                .addTo(foregroundDisposables)
    }

    /**
     * Handle the headset play/pause key
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Only the key-down of play/pause is handled. For example, during an incoming call the
        // accept button is visible and gets clicked; in an active call the end button does. The
        // event is consumed even when neither button is visible.
        if (event.action == KeyEvent.ACTION_DOWN &&
                event.keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) {
            when {
                // performClick feeds the same click streams wired in configureControls, so the
                // headset key goes through the normal accept and end paths.
                binding.acceptButton.visibility == View.VISIBLE -> binding.acceptButton.performClick()
                binding.endCallButton.visibility == View.VISIBLE -> binding.endCallButton.performClick()
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun initView() {
        // Order matters: all view bindings and button streams exist before the optional auto-start
        // on the last line, so the first state the call emits already has views listening.
        disableKeyguard()
        setupProximityLock()
        initializeCall()
        configureErrors()
        configureToolbar()
        configureParticipant()
        configureStatus()
        configureLocalView()
        configureRemoteView()
        configureControls()
        configureNetworkQuality()
        if (startCall) startOrAcceptCall()
    }

    private fun setupProximityLock() {
        powerManager = ContextCompat.getSystemService(this, PowerManager::class.java)
        // On devices without the proximity screen-off wake level, proximity changes are not
        // observed at all.
        if (powerManager?.isWakeLockLevelSupported(
                        PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK) == true) {
            viewModel
                    .observeProximityEnabled()
                    .observeOn(mainThread())
                    .subscribe {
                        // true creates and acquires a new lock with no timeout; false releases it
                        // and clears the field so onDestroy does not release it again.
                        if (it) {
                            proximityLock =
                                    powerManager?.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                                            WAKE_LOCK_TAG)
                            proximityLock?.acquire()
                        } else {
                            proximityLock?.release()
                            proximityLock = null
                        }
                    }
                    .addTo(disposables)
        }
    }

    private fun initializeCall() {
        // A failed initialization is logged and closes the screen. The empty onError handler in
        // subscribe lets the error end here after doOnError has run.
        viewModel
                .initialize(chatId)
                .observeOn(mainThread())
                .doOnError {
                    Timber.e(it, "Error initializing call for chatId: $chatId")
                    finish()
                }
                .subscribe({}, {})
                .addTo(disposables)
    }

    private fun configureErrors() {
        viewModel
                .observeErrors()
                .observeOn(mainThread())
                .subscribe(errorHandler::handle)
                .addTo(disposables)
    }

    private fun configureToolbar() {
        // The back arrow appears only while the view model allows going back; distinctUntilChanged
        // skips repeated values so the icon isn't reset for each one.
        configureToolbar(binding.toolbar)
        viewModel
                .observeBackEnabled()
                .distinctUntilChanged()
                .observeOn(mainThread())
                .subscribe {
                    binding.toolbar.navigationIcon =
                            if (it) ContextCompat.getDrawable(this, R.drawable.ic_arrow_left) else null
                }
                .addTo(disposables)
    }

    private fun configureParticipant() {
        viewModel
                .observeAvatarUrl()
                .compose(AvatarComposer(binding.avatarImageView))
                .subscribe()
                .addTo(disposables)

        // The one name stream is composed into both the large participant label and the toolbar
        // label.
        viewModel
                .observeName()
                .compose(TextComposer(binding.participantNameTextView))
                .compose(TextComposer(binding.toolbarParticipantNameTextView))
                .subscribe()
                .addTo(disposables)

        viewModel
                .observeDescription()
                .compose(TitleComposer(binding.participantDescriptionTextView))
                .subscribe()
                .addTo(disposables)
    }

    private fun configureStatus() {
        // Status title and duration each drive two views: the live call views and the end-of-call
        // summary.
        viewModel
                .observeStatusTitle()
                .compose(TitleComposer(binding.statusTextView))
                .compose(TitleComposer(binding.endStatusTextView))
                .subscribe()
                .addTo(disposables)

        viewModel
                .observeDuration()
                .compose(TextComposer(binding.toolbarDurationTextView))
                .compose(TextComposer(binding.endDurationTextView))
                .subscribe()
                .addTo(disposables)

        // The ripple runs only when the view model asks for it and isEspressoRunning() is false.
        // For example, true from the view model during an Espresso run maps to false, so
        // stopRippleAnimation is called.
        viewModel
                .observeRippleVisibility()
                .map { it && !isEspressoRunning() }
                .observeOn(mainThread())
                .subscribe {
                    if (it) binding.rippleBackground.startRippleAnimation()
                    else binding.rippleBackground.stopRippleAnimation()
                }
                .addTo(disposables)

        viewModel
                .observeCallEndedDurationVisibility()
                .compose(VisibilityComposer(binding.endDurationTextView))
                .subscribe()
                .addTo(disposables)

        viewModel
                .observeCallEnded()
                .compose(VisibilityComposer(binding.endStatusContainer))
                .subscribe()
                .addTo(disposables)

        // Each emission closes the screen.
        viewModel
                .observeCallEndedNavigation()
                .observeOn(mainThread())
                .subscribe {
                    finish()
                }
                .addTo(disposables)
    }

    private fun configureNetworkQuality() {
        viewModel
                .observeSelfNetworkQuality()
                .observeOn(mainThread())
                .subscribe {
                    binding.selfQualityImage.setImageResource(it.drawable)
                }
                .addTo(disposables)
        viewModel
                .observePeerNetworkQuality()
                .observeOn(mainThread())
                .subscribe {
                    binding.peerQualityImage.setImageResource(it.drawable)
                }
                .addTo(disposables)
    }

    private fun configureLocalView() {
        // Starting state until combineLatest has a value from both streams: no local view, no
        // self-quality badge, placeholder shown.
        binding.localView.visibility = View.GONE
        binding.selfQualityContainer.visibility = View.GONE
        binding.localNoVideoPlaceholder.visibility = View.VISIBLE
        Observables.combineLatest(viewModel.localVideoView, viewModel.observeActiveCallVisibility())
                .observeOn(mainThread())
                .subscribe {
                    (it.first.orNull() as? SurfaceView)?.run {
                        // The local preview is set as a media overlay so its surface draws above
                        // the remote SurfaceView, which sets the opposite value in
                        // configureRemoteView.
                        setZOrderMediaOverlay(true)
                    }
                    // The provided view is made visible before it is attached to localView; the
                    // container's own visibility is set separately below.
                    it.first.orNull()?.isVisible = true
                    binding.localView.setSubview(it.first.orNull())
                    binding.localView.visibility =
                            if (it.first.isPresent) View.VISIBLE else View.GONE
                    // The placeholder only shows in an active call without local video
                    binding.localNoVideoPlaceholder.visibility =
                            if (it.first.isPresent || !it.second) View.GONE else View.VISIBLE
                    // The self-quality badge follows local video presence only, independent of
                    // whether the call is active.
                    binding.selfQualityContainer.visibility =
                            if (it.first.isPresent) View.VISIBLE else View.GONE
                }
                .addTo(disposables)
    }

    private fun configureRemoteView() {
        viewModel
                .observeRemoteVideoVisibility()
                .observeOn(mainThread())
                .subscribe { enabled ->
                    val visibility = enabled.toVisibilityOrGone()
                    // With remote video, the remote view and toolbar info show and the toolbar
                    // gets a translucent black backdrop; without it they are gone and the toolbar
                    // is transparent.
                    binding.remoteView.visibility = visibility
                    binding.toolbarInfoContainer.visibility = visibility
                    val backdropColor = if (enabled) R.color.black_25 else android.R.color.transparent
                    binding.toolbar.setBackgroundResource(backdropColor)
                }
                .addTo(disposables)
        viewModel
                .observeRemoteVideoView()
                .observeOn(mainThread())
                .subscribe {
                    (it.orNull() as? SurfaceView)?.run {
                        // The remote surface stays a normal surface so the local overlay is drawn
                        // above it.
                        setZOrderMediaOverlay(false)
                    }
                    binding.remoteView.setSubview(it.orNull())
                    // The peer quality badge is tied to whether a remote video view exists, not to
                    // the remote video visibility stream above.
                    binding.peerQualityContainer.visibility =
                            if (it.isPresent) View.VISIBLE else View.GONE
                }
                .addTo(disposables)
    }


    private fun configureControls() {

        viewModel
                .observeConnectingCallEnabled()
                .observeOn(mainThread())
                .subscribe {
                    // Mic and end call can be disabled while the view model is connecting, even
                    // when those buttons are visible.
                    binding.micButton.isEnabled = it
                    binding.endCallButton.isEnabled = it
                }
                .addTo(disposables)

        // Active-call controls use toVisibilityOrInvisible, while the incoming/retry controls
        // below use toVisibilityOrGone; dispatchKeyEvent reads the resulting visibilities.
        viewModel
                .observeActiveCallVisibility()
                .observeOn(mainThread())
                .map { it.toVisibilityOrInvisible() }
                .subscribe {
                    binding.micButton.visibility = it
                    binding.micButtonLabel.visibility = it
                    binding.endCallButton.visibility = it
                    binding.endCallButtonLabel.visibility = it
                    binding.videoButton.visibility = it
                    binding.videoButtonLabel.visibility = it
                }
                .addTo(disposables)

        viewModel
                .observeIncomingOrRetryCallVisibility()
                .observeOn(mainThread())
                .map { it.toVisibilityOrGone() }
                .subscribe {
                    binding.cancelButton.visibility = it
                    binding.cancelButtonLabel.visibility = it
                    binding.acceptButton.visibility = it
                    binding.acceptButtonLabel.visibility = it
                }
                .addTo(disposables)


        viewModel
                .observeAcceptButtonTitle()
                .compose(TitleComposer(binding.acceptButtonLabel))
                .subscribe().addTo(disposables)

        viewModel
                .observeCancelButtonTitle()
                .compose(TitleComposer(binding.cancelButtonLabel))
                .subscribe().addTo(disposables)

        viewModel
                .observeCameraSpeakerIcon()
                .compose(DrawableResComposer(binding.cameraSpeakerButton))
                .subscribe().addTo(disposables)

        // Decides whether the camera/speaker button is shown. With the camera-switch icon it is
        // always visible. Otherwise the audio route decides: Bluetooth or wired headsets hide it,
        // earpiece or speakerphone show it, and an empty or other device leaves the current
        // visibility unchanged. Nothing runs until both streams have emitted.
        Observables
                .combineLatest(viewModel.observeCallAudioDevice(), viewModel.observeCameraSpeakerIcon())
                .observeOn(mainThread())
                .doOnNext {
                    if (it.second == R.drawable.ic_camera_switch) {
                        binding.cameraSpeakerButton.visibility = View.VISIBLE
                    } else {
                        val audioDevice = it.first.orNull()
                        when(audioDevice) {
                            is AudioDevice.BluetoothHeadset -> binding.cameraSpeakerButton.visibility = View.GONE
                            is AudioDevice.WiredHeadset -> binding.cameraSpeakerButton.visibility = View.GONE
                            is AudioDevice.Earpiece -> binding.cameraSpeakerButton.visibility = View.VISIBLE
                            is AudioDevice.Speakerphone -> binding.cameraSpeakerButton.visibility = View.VISIBLE
                            else -> {}
                        }
                    }
                }
                .subscribe()
                .addTo(disposables)



        // configure returns a disposable, so the icon bindings end with the screen like the other
        // subscriptions. Each button gets its on and off drawables.
        binding.micButton.configure(
                CallButtonsConfigurator(
                        viewModel.observeMicEnabled(),
                        R.drawable.ic_mic_on,
                        R.drawable.ic_mic_off))
                .addTo(disposables)

        binding.videoButton.configure(
                CallButtonsConfigurator(
                        viewModel.observeVideoEnabled(),
                        R.drawable.ic_videocam_on,
                        R.drawable.ic_videocam_off))
                .addTo(disposables)

        // Mic, video and camera/speaker clicks each map to a view model Completable;
        // flatMapCompletable subscribes to every one of them.
        binding.micButton
                .clicksOnce()
                .flatMapCompletable { viewModel.toggleMicEnabled() }
                .subscribe()
                .addTo(disposables)

        binding.videoButton
                .clicksOnce()
                .flatMapCompletable { viewModel.toggleVideoEnabled() }
                .subscribe()
                .addTo(disposables)

        binding.cameraSpeakerButton
                .clicksOnce()
                .flatMapCompletable { viewModel.toggleSpeakerEnabledOrCycleCamera() }
                .subscribe()
                .addTo(disposables)

        // Accept goes through startOrAcceptCall, which makes its own subscription with error
        // handling, rather than being flattened into this click chain.
        binding.acceptButton
                .clicksOnce()
                .doOnNext { startOrAcceptCall() }
                .subscribe()
                .addTo(disposables)

        binding.endCallButton
                .clicksOnce()
                .doOnNext { viewModel.endCall(true) }
                .subscribe()
                .addTo(disposables)

        binding.cancelButton
                .clicksOnce()
                .flatMapCompletable { viewModel.cancelCall() }
                .subscribe()
                .addTo(disposables)
    }

    private fun startOrAcceptCall() {
        // Used by both the accept button and the auto-start in initView, and each call adds a new
        // subscription. Errors pass through catchErrorJustComplete with the screen's errorHandler.
        viewModel
                .acceptOrStartCall(launchWithVideo)
                .catchErrorJustComplete(errorHandler)
                .subscribe()
                .addTo(disposables)
    }

    @Suppress("UnstableApiUsage")
    private fun observeToasts() {
        // The toast is reset to transparent every time the toast chain is rebuilt on resume.
        binding.toastTextView.apply {
            alpha = 0f
        }

        // Speaker, mic and video state changes are merged into one stream of string resources for
        // a single toast view.
        Observable
                .merge(viewModel
                        .observeSpeakerEnabled()
                        .compose(ControlsToastTransformer(R.string.speaker_on, R.string.speaker_off)),
                        viewModel
                                .observeMicEnabled()
                                .compose(ControlsToastTransformer(R.string.microphone_unmuted, R.string.microphone_muted)),
                        viewModel
                                .observeVideoEnabled()
                                .compose(ControlsToastTransformer(R.string.video_feed_on, R.string.video_feed_off)))
                .observeOn(mainThread())
                .switchMap {
                    binding.toastTextView.apply {
                        setText(it)
                        animate().alpha(1f).start()
                    }
                    Observable.timer(3, TimeUnit.SECONDS)
                }
                .observeOn(mainThread())
                .subscribe {
                    binding.toastTextView.animate().alpha(0f).start()
                }
                .addTo(foregroundDisposables)
    }

    private fun requestPermissions() {
        // Asked each time the call resolves on resume. If permission is granted,
        // onPermissionsGranted runs. If it is denied, Completable.never() keeps the chain open
        // with no further action until foregroundDisposables is disposed.
        requestPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .flatMapCompletable { permitted ->
                    if (permitted) viewModel.onPermissionsGranted() else Completable.never()
                }
                .subscribe()
                .addTo(foregroundDisposables)
    }
}
