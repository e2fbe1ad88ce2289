/*
 * Checks the notifications that the app raises for pushes with visible content: chat messages,
 * connection requests, inbox items, rating requests and incoming calls. Each test logs a patient
 * in through PushSteps and makes the backend act. It then takes the resulting push with lastPush,
 * hands it to the app's messaging service with deliver, and finds the shown notification by its
 * title. Where a push also stores data, the app's database is polled with waitForCount.
 */
package md.medici.medici.push

import com.medici.R
import md.medici.medici.call.CallActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Push messages handed to MediciFirebaseMessagingService, as the backend sends them to a logged-in patient. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest : PushSteps() {

    @Test
    fun chatMessageShownAndChatStored() {
        // loggedInPatient returns only once the backend has this device's push token, so the
        // backend's pushes are addressed to it.
        val patient = loggedInPatient()
        val chatId = chatWith("pr-ana-lopez", patient)
        backend.postMessageAs("pr-ana-lopez", chatId, "How are you feeling today?")
        // The push is picked by a fragment of its content, so earlier pushes to the same patient
        // are skipped.
        deliver(lastPush(patient, "How are you feeling today?"))

        assertEquals("How are you feeling today?", notificationTitled("Dr. Ana Lopez").text)
        // The chat row is written asynchronously, so the count is polled rather than read once.
        waitForCount(1) { count("SELECT COUNT(*) FROM Chats WHERE chatId = ?", chatId) }
    }

    @Test
    fun connectionRequestShownWithAcceptAndDismiss() {
        val patient = loggedInPatient()
        backend.requestConnection("pr-ana-lopez", patient)
        // Only part of the content is matched, because the full text includes the practitioner's
        // name.
        deliver(lastPush(patient, "wants to connect"))

        val shown = notificationTitled("Dr. Ana Lopez")
        assertEquals("Dr. Ana Lopez wants to connect with you", shown.text)
        // The order of the actions is checked as well: accept first, then dismiss.
        assertEquals(listOf(application.getString(R.string.accept), application.getString(R.string.dismiss)),
            shown.actions.map { it.title.toString() })
    }

    @Test
    fun inboxItemStoredAndShown() {
        val patient = loggedInPatient()
        val id = backend.addNotification(patient, "Lab results", "Your lab results are ready")
        deliver(lastPush(patient, "Your lab results are ready"))

        assertEquals("Your lab results are ready", notificationTitled("Lab results").text)
        waitForCount(1) { count("SELECT COUNT(*) FROM Notifications WHERE notificationId = ?", id) }
    }

    @Test
    fun ratingRequestShownAfterConsultationEnds() {
        val patient = loggedInPatient()
        val chatId = chatWith("pr-ana-lopez", patient)
        backend.endConsultation(backend.startConsultation(chatId, "pr-ana-lopez"))
        // The app is sent to the background before the rating push arrives.
        toBackground()
        // Here the push is matched by its type name in the content rather than by visible text.
        deliver(lastPush(patient, "rating_request"))

        val shown = notificationTitled("Dr. Ana Lopez")
        assertEquals("How was your consultation with Dr. Ana Lopez?", shown.text)
        assertEquals(listOf(application.getString(R.string.rate), application.getString(R.string.dismiss)),
            shown.actions.map { it.title.toString() })
    }

    @Test
    fun incomingCallInBackgroundShownWithDeclineAndAccept() {
        // The chat id is not needed; only the notification's text and its decline-then-accept
        // actions are checked.
        val (_, shown) = incomingCallInBackground()
        assertEquals(application.getString(R.string.receiving_call), shown.text)
        assertEquals(listOf(application.getString(R.string.decline), application.getString(R.string.accept)),
            shown.actions.map { it.title.toString() })
    }
}
