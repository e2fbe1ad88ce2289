package md.medici.medici.chat

import md.medici.medici.call.NoRoomEvents
import android.Manifest
import android.app.Activity
import android.view.View
import com.medici.R
import com.twilio.video.CameraCapturer
import com.twilio.video.ConnectOptions
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Video
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import md.medici.medici.call.CallActivity
import md.medici.medici.call.CallStatus
import md.medici.medici.data.useCases.call.LaunchCallActivity
import md.medici.medici.inapp.TappedNotificationService
import md.medici.medici.injector
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Back in the chat during a call, the practitioner's video floats over it and leads back to the call. */
@RunWith(RobolectricTestRunner::class)
class CallPreviewTest : ChatScreen() {

    private val doctor = "pr-ana-lopez"

    @Test
    fun runningCallIsReturnedToFromTheFloatingVideo() {
        register("ann@example.com", "Secret123")
        val login = openLogin()
        login.logIn("ann@example.com", "Secret123")
        val main = open<Activity>(nextStarted(login))
        patientUid = backend.userIdOf("ann@example.com")!!
        chatId = backend.startChatAs(doctor, patientUid)
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS,
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // Ann calls Dr. Lopez as the chat's call button does; the doctor answers with her camera on.
        val service = TappedNotificationService()
        application.injector.injectTappedNotificationService(service)
        service.launchCallActivityHandler.execute(LaunchCallActivity(chatId, true, false)).blockingSubscribe()
        val call = open<CallActivity>(nextStarted(main))
        waitFor(20_000) { backend.messagesOf(chatId).any { it.contentType() == "twilio-call-started" } }
        backend.acceptCallAs(doctor, chatId)
        val room = joinRoomAs(doctor)
        waitFor { call.viewModel.call.value!!.status == CallStatus.IN_PROGRESS }
        room.localParticipant!!.publishTrack(LocalVideoTrack.create(application, true, CameraCapturer(application, CameraCapturer.CameraSource.FRONT_CAMERA))!!)

        // Ann goes back to her chat: the doctor's video floats there; a tap brings the call back.
        val chat = open<Activity>(ChatActivity.newIntent(main, chatId))
        val preview = chat.findViewById<View>(R.id.preview_card_view)!!
        waitFor { preview.isShown }
        preview.performClick()
        // The running call screen is brought back: the screens above it close.
        waitFor { chat.isFinishing }
        assertFalse(call.isFinishing)
    }

    private fun kotlinx.serialization.json.JsonObject.contentType() =
        this["message"]?.jsonObject?.get("content")?.jsonObject?.get("type")?.jsonPrimitive?.content

    /** [uid]'s own device joins the chat's call room. */
    private fun joinRoomAs(uid: String): Room {
        val (roomName, token) = backend.callRoomAs(uid, chatId)
        val room = Video.connect(application, ConnectOptions.Builder(token).roomName(roomName).build(), NoRoomEvents)
        waitFor { room.localParticipant != null }
        return room
    }
}
