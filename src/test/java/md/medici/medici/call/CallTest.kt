package md.medici.medici.call

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.medici.R
import com.twilio.video.ConnectOptions
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Video
import com.twilio.video.VideoView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import md.medici.medici.AppTest
import md.medici.medici.data.useCases.call.LaunchCallActivity
import md.medici.medici.inapp.TappedNotificationService
import md.medici.medici.injector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Audio and video calls from a chat, through the Twilio stand-in and the backend's call rooms. */
@RunWith(RobolectricTestRunner::class)
class CallTest : AppTest() {

    @Test
    fun outgoingAudioCallConnectsAndHangsUp() {
        // The room connected and the server was told; the practitioner answered and joined the room.
        val call = callInProgress()
        call.findViewById<View>(R.id.end_call_button)!!.performClick()
        awaitCallEvent("twilio-call-ended")
        assertEquals("ended", callEvents().last().third)
        waitFor { call.isFinishing }
    }

    @Test
    fun outgoingVideoCallShowsTheCameraPreview() {
        val call = placeCall(logInWithChat(), video = true)
        awaitCallEvent("twilio-call-started")
        val local = call.findViewById<ViewGroup>(R.id.local_view)!!
        waitFor { local.isShown && local.getChildAt(local.childCount - 1) is VideoView }
        assertEquals(true, call.viewModel.call.value!!.isSpeakerEnabled)
    }

    @Test
    fun incomingCallRingsAndIsAccepted() {
        val call = ringFromDoctor(logInWithChat())
        call.findViewById<View>(R.id.accept_button)!!.performClick()
        awaitCallEvent("twilio-call-accepted")
        assertEquals(CallStatus.IN_PROGRESS, call.viewModel.call.value!!.status)
    }

    @Test
    fun incomingCallIsDeclined() {
        val call = ringFromDoctor(logInWithChat())
        // The back key does not leave a ringing call.
        call.onBackPressed()
        assertFalse(call.isFinishing)
        call.findViewById<View>(R.id.cancel_button)!!.performClick()
        awaitCallEvent("twilio-call-ended")
        assertEquals("declined", callEvents().last().third)
        waitFor { call.isFinishing }
    }

    @Test
    fun outgoingCallIsCancelledWhileRinging() {
        val call = placeCall(logInWithChat())
        awaitCallEvent("twilio-call-started")
        waitFor { call.findViewById<View>(R.id.end_call_button)!!.isShown }
        call.findViewById<View>(R.id.end_call_button)!!.performClick()
        awaitCallEvent("twilio-call-ended")
        assertEquals("missed", callEvents().last().third)
        waitFor { call.isFinishing }
    }

    @Test
    fun callEndedByThePractitioner() {
        val call = ringFromDoctor(logInWithChat())
        call.findViewById<View>(R.id.accept_button)!!.performClick()
        awaitCallEvent("twilio-call-accepted")
        backend.endCallAs(doctor, chatId)
        waitFor { call.findViewById<View>(R.id.end_status_container)!!.isShown }
        assertEquals(call.getString(R.string.call_ended_by_others), call.findViewById<TextView>(R.id.end_status_text_view)!!.text.toString())
        waitFor { call.isFinishing }
        // The practitioner's device told the server; this one does not tell it again.
        assertEquals(listOf(doctor), callEvents().filter { it.first == "twilio-call-ended" }.map { it.second })
    }

    @Test
    fun incomingCallAnsweredOnAnotherDevice() {
        val call = ringFromDoctor(logInWithChat())
        backend.acceptCallAs(annUid, chatId)
        waitFor { call.findViewById<View>(R.id.end_status_container)!!.isShown }
        assertEquals(call.getString(R.string.call_answered_on_another_device),
            call.findViewById<TextView>(R.id.end_status_text_view)!!.text.toString())
        waitFor { call.isFinishing }
    }

    @Test
    fun unansweredCallTimesOutAfterSixtySeconds() = withClock { clock ->
        val call = unansweredCall(clock)
        call.findViewById<View>(R.id.cancel_button)!!.performClick()
        waitFor { call.isFinishing }
    }

    @Test
    fun unansweredCallTriedAgain() = withClock { clock ->
        val call = unansweredCall(clock)
        // The user reads the screen for a moment (the server's echo of the ended call arrives meanwhile).
        val until = System.currentTimeMillis() + 1000
        waitFor { System.currentTimeMillis() > until }
        call.findViewById<View>(R.id.accept_button)!!.performClick()
        waitFor(20_000) { callEvents().count { it.first == "twilio-call-started" && it.second == annUid } == 2 }
        assertEquals(CallStatus.OUTGOING, call.viewModel.call.value!!.status)
    }

    @Test
    fun unansweredIncomingCallMissedAfterSixtySeconds() = withClock { clock ->
        val call = ringFromDoctor(logInWithChat())
        clock.advanceTimeBy(60, TimeUnit.SECONDS)
        awaitCallEvent("twilio-call-ended")
        assertEquals("missed", callEvents().last().third)
        waitFor { call.findViewById<View>(R.id.end_status_container)!!.isShown }
        assertEquals(call.getString(R.string.call_missed_by_me), call.findViewById<TextView>(R.id.end_status_text_view)!!.text.toString())
    }

    @Test
    fun practitionerLeavingTheRoomEndsTheCall() {
        val call = callInProgress()
        doctorRoom.disconnect()
        awaitCallEvent("twilio-call-ended")
        assertEquals("ended", callEvents().last().third)
        waitFor { call.isFinishing }
    }

    /** A call that the practitioner does not answer within 60 s: the server is told, try again or cancel are offered. */
    private fun unansweredCall(clock: TestScheduler): CallActivity {
        val call = placeCall(logInWithChat())
        awaitCallEvent("twilio-call-started")
        clock.advanceTimeBy(59, TimeUnit.SECONDS)
        waitFor { true }
        assertEquals(CallStatus.OUTGOING, call.viewModel.call.value!!.status)
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        awaitCallEvent("twilio-call-ended")
        assertEquals("missed", callEvents().last().third)
        waitFor { call.findViewById<View>(R.id.accept_button)!!.isShown }
        assertEquals(call.getString(R.string.try_again), call.findViewById<TextView>(R.id.accept_button_label)!!.text.toString())
        assertEquals(call.getString(R.string.medici_call_unavailable), call.findViewById<TextView>(R.id.status_text_view)!!.text.toString())
        return call
    }

    @Test
    fun controlsDuringACall() = withClock { clock ->
        val call = callInProgress()
        val toast = call.findViewById<TextView>(R.id.toast_text_view)!!
        fun tap(id: Int) {
            call.findViewById<View>(id)!!.performClick()
            waitFor { true }
            clock.advanceTimeBy(1, TimeUnit.SECONDS)
        }
        tap(R.id.mic_button)
        assertEquals(call.getString(R.string.microphone_muted), toast.text.toString())
        tap(R.id.mic_button)
        assertEquals(call.getString(R.string.microphone_unmuted), toast.text.toString())
        // Without video the side button is the speaker.
        tap(R.id.camera_speaker_button)
        assertEquals(call.getString(R.string.speaker_on), toast.text.toString())

        // Video on: the camera track is published and its preview shown; the side button switches camera.
        tap(R.id.video_button)
        val local = call.findViewById<ViewGroup>(R.id.local_view)!!
        waitFor { local.isShown && local.childCount > 0 }
        assertEquals(call.getString(R.string.video_feed_on), toast.text.toString())
        val preview = local.getChildAt(local.childCount - 1) as VideoView
        tap(R.id.camera_speaker_button)
        assertEquals(1f, preview.scaleX)
        tap(R.id.camera_speaker_button)
        assertEquals(-1f, preview.scaleX)

        tap(R.id.video_button)
        waitFor { !local.isShown }
        assertEquals(call.getString(R.string.video_feed_off), toast.text.toString())
    }

    @Test
    fun callStatsSentWhenTheCallEnds() = withClock { clock ->
        val call = callInProgress()
        clock.advanceTimeBy(10, TimeUnit.SECONDS)
        waitFor { true }
        call.findViewById<View>(R.id.end_call_button)!!.performClick()
        waitFor { backend.callStatsOf(chatId).isNotEmpty() }
        val stats = backend.callStatsOf(chatId).single()
        assertEquals(annUid, stats.text("userUid"))
        assertEquals("android", stats.text("appPlatform"))
        assertEquals(2, stats["networkQualityLevels"]!!.jsonArray.size)
    }

    @Test
    fun lostNetworkReportedToTheServer() {
        callInProgress()
        val connectivity = application.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        application.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor { backend.callErrorsOf(chatId).isNotEmpty() }
        val error = backend.callErrorsOf(chatId).single()
        assertEquals("reconnecting", error.text("errorEvent"))
        assertEquals(annUid, error.text("userUid"))
    }

    /** Runs [block] with RxJava's computation clock (timers, intervals) in the test's hand. */
    private fun withClock(block: (TestScheduler) -> Unit) {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            block(clock)
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
    }

    /** A logged-in patient calls the practitioner, who answers on her device: the call is in progress. */
    private fun callInProgress(): CallActivity {
        val call = placeCall(logInWithChat())
        // The room connected and the server was told: it announces the call to the chat.
        awaitCallEvent("twilio-call-started")
        // The practitioner answers on her own device and joins the room.
        backend.acceptCallAs(doctor, chatId)
        doctorRoom = joinRoomAs(doctor)
        waitFor { call.viewModel.call.value!!.status == CallStatus.IN_PROGRESS }
        waitFor { call.findViewById<View>(R.id.end_call_button)!!.isShown && call.findViewById<View>(R.id.mic_button)!!.isEnabled }
        return call
    }

    /** The practitioner calls from her device; the app, told over the websocket, rings with its call screen. */
    private fun ringFromDoctor(main: Activity): CallActivity {
        // The app's websocket is open (the app reads it from the moment it connects).
        waitFor { backend.hasOpenSocket(annUid) }
        backend.startCallAs(doctor, chatId)
        var ringing: Intent? = null
        waitFor { ringing = shadowOf(main).nextStartedActivity; ringing != null }
        val call = open<CallActivity>(ringing!!)
        waitFor { call.findViewById<View>(R.id.accept_button)!!.isShown }
        assertEquals(call.getString(R.string.accept), call.findViewById<TextView>(R.id.accept_button_label)!!.text.toString())
        assertEquals(call.getString(R.string.decline), call.findViewById<TextView>(R.id.cancel_button_label)!!.text.toString())
        return call
    }

    private val doctor get() = backend.practitionerIds.first()
    private lateinit var annUid: String
    private lateinit var chatId: String
    private lateinit var doctorRoom: Room

    /** Logs a new patient in (main screen shown); a practitioner has a chat with her. */
    private fun logInWithChat(): Activity {
        register("ann@example.com", "Secret123")
        val login = openLogin()
        login.logIn("ann@example.com", "Secret123")
        val main = open<Activity>(nextStarted(login))
        annUid = backend.userIdOf("ann@example.com")!!
        chatId = backend.startChatAs(doctor, annUid)
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return main
    }

    /** Places the call as the chat's call buttons do, through the app's LaunchCallActivity use case. */
    private fun placeCall(from: Activity, video: Boolean = false): CallActivity {
        val service = TappedNotificationService()
        application.injector.injectTappedNotificationService(service)
        service.launchCallActivityHandler.execute(LaunchCallActivity(chatId, true, video)).blockingSubscribe()
        return open(nextStarted(from))
    }

    /** [uid]'s own device joins the chat's call room. */
    private fun joinRoomAs(uid: String): Room {
        val (roomName, token) = backend.callRoomAs(uid, chatId)
        return Video.connect(application, ConnectOptions.Builder(token).roomName(roomName).build(), NoRoomEvents)
    }

    /** Waits until the server has the call message [type] from this patient's app (a few requests and thread hops away). */
    private fun awaitCallEvent(type: String) = waitFor(20_000) { callEvents().any { it.first == type && it.second == annUid } }

    /** The call messages of the chat on the server: (type, user, reason). */
    private fun callEvents(): List<Triple<String, String?, String?>> = backend.messagesOf(chatId)
        .mapNotNull { it["message"]?.jsonObject?.get("content")?.jsonObject }
        .filter { it.text("type")?.startsWith("twilio-call") == true }
        .map { Triple(it.text("type")!!, it.text("userUid"), it.text("reason")) }

    private fun JsonObject.text(key: String): String? = this[key]?.let { runCatching { it.jsonPrimitive.content }.getOrNull() }
}

/** A device in a call room that reacts to none of the room's events (the other side of the tested app). */
internal object NoRoomEvents : Room.Listener {
    override fun onConnected(room: Room) {}
    override fun onConnectFailure(room: Room, twilioException: TwilioException) {}
    override fun onReconnecting(room: Room, twilioException: TwilioException) {}
    override fun onReconnected(room: Room) {}
    override fun onDisconnected(room: Room, twilioException: TwilioException?) {}
    override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {}
    override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {}
    override fun onRecordingStarted(room: Room) {}
    override fun onRecordingStopped(room: Room) {}
}
