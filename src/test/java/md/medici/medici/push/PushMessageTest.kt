package md.medici.medici.push

import android.app.Notification
import md.medici.medici.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J6: push messages handed to MediciFirebaseMessagingService, as the backend sends them. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest : AppTest() {

    @Test
    fun chatMessageShownAndChatStored() {
        val patient = loggedInPatient()
        val chatId = chatWith("pr-ana-lopez", patient)
        backend.postMessageAs("pr-ana-lopez", chatId, "How are you feeling today?")
        deliver(lastPush(patient) { it.data["content"]!!.contains("How are you feeling today?") })

        val shown = notificationTitled("Dr. Ana Lopez")
        assertEquals("How are you feeling today?", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        waitFor { countRows("SELECT COUNT(*) FROM Chats WHERE chatId = ?", chatId) == 1 }
    }
}
