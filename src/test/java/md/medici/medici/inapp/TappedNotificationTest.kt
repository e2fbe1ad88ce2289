/*
 * Checks what tapping or acting on the app's notifications does for chat messages, connection
 * requests, inbox items, announcements, rating requests and incoming calls. Each test has the
 * backend send a push and hands it to the app with deliver. It then finds the posted notification
 * by title and fires one of its pending intents. Robolectric only records the activities and
 * services that this starts, so tap runs a recorded service by hand. nextScreen and screensUntil
 * pop recorded activities from the shadow application's queue, so each read sees only screens
 * started after the previous read.
 */
package md.medici.medici.inapp

import android.app.PendingIntent
import android.content.Intent
import md.medici.medici.call.CallActivity
import md.medici.medici.chat.ChatActivity
import md.medici.medici.main.MainActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import md.medici.medici.push.PushSteps
import md.medici.medici.ratings.RatingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A notification of the app tapped (TappedNotificationService) opens its screen; Dismiss and Decline act on it. */
@RunWith(RobolectricTestRunner::class)
class TappedNotificationTest : PushSteps() {

    /** Fires [pendingIntent] as the system does on a tap; a service it names is run like Android runs it. */
    private fun tap(pendingIntent: PendingIntent) {
        // Under Robolectric this only records the started intent and does not create the service
        // it names. The next line pops that service intent and drives create and startCommand
        // itself, with flags 0 and start id 1. An intent for an activity leaves the service queue
        // empty, so nothing more happens here.
        pendingIntent.send()
        shadowOf(application).nextStartedService?.let { intent ->
            Robolectric.buildService(TappedNotificationService::class.java, intent).create().startCommand(0, 1)
        }
    }

    /** The next screen that the app started, once it has started one. */
    private fun nextScreen(): Intent {
        var intent: Intent? = null
        // nextStartedActivity removes the intent it returns, so the loop polls until the tap has
        // started a screen and then keeps only that first one.
        waitFor { intent = shadowOf(application).nextStartedActivity; intent != null }
        return intent!!
    }

    @Test
    fun chatNotificationOpensChat() {
        val patient = loggedInPatient()
        // chatWith returns the id of the chat that the chat screen is later expected to carry.
        val chatId = chatWith("pr-ana-lopez", patient)
        backend.postMessageAs("pr-ana-lopez", chatId, "Your results are fine")
        deliver(lastPush(patient, "Your results are fine"))
        tap(notificationTitled("Dr. Ana Lopez").contentIntent)

        val screen = nextScreen()
        // The chat screen must receive the same chat id the backend created, under the extra key
        // ARG_CHAT_ID.
        assertEquals(ChatActivity::class.java.name, screen.component!!.className)
        assertEquals(chatId, screen.getStringExtra("ARG_CHAT_ID"))
    }

    @Test
    fun connectionRequestOpensPendingContactsAndDismissRemovesIt() {
        val patient = loggedInPatient()
        backend.requestConnection("pr-ana-lopez", patient)
        deliver(lastPush(patient, "wants to connect"))
        tap(notificationTitled("Dr. Ana Lopez").contentIntent)
        // Every screen started by the tap is collected until the container on PENDING_CONTACTS
        // appears, and the main screen must be among them.
        val screens = screensUntil { it.isContainerOf(FragmentContainerActivityStartItem.PENDING_CONTACTS) }
        assertTrue(screens.any { it.component!!.className == MainActivity::class.java.name })

        backend.requestConnection("pr-ben-carter", patient)
        deliver(lastPush(patient, "Dr. Ben Carter wants to connect"))
        // The notification's second action, the Dismiss of the class comment, is fired directly
        // rather than through tap. The test passes once no notification with that title is left.
        notificationTitled("Dr. Ben Carter").actions[1].actionIntent.send()
        waitFor { notifications().none { it.title == "Dr. Ben Carter" } }
    }

    /** The screens that the app starts from now on, once one of them is [wanted]. */
    private fun screensUntil(wanted: (Intent) -> Boolean): List<Intent> {
        val started = ArrayList<Intent>()
        // Each poll drains the whole queue, because generateSequence stops at the first null, and
        // keeps every intent. The result therefore also holds the screens started before the
        // wanted one.
        waitFor { generateSequence { shadowOf(application).nextStartedActivity }.forEach { started += it }; started.any(wanted) }
        return started
    }

    /**
     * True only for the fragment container whose ARG_START_ITEM extra equals item; the !! throws
     * on an intent with no component.
     */
    private fun Intent.isContainerOf(item: FragmentContainerActivityStartItem) =
        component!!.className == FragmentContainerActivity::class.java.name && getSerializableExtra("ARG_START_ITEM") == item

    @Test
    fun inboxNotificationOpensTheInboxAndAnnouncementItsDetails() {
        val patient = loggedInPatient()
        backend.addNotification(patient, "Lab results", "Your lab results are ready")
        deliver(lastPush(patient, "Your lab results are ready"))
        tap(notificationTitled("Lab results").contentIntent)
        val screens = screensUntil { it.isContainerOf(FragmentContainerActivityStartItem.NOTIFICATION_INBOX) }
        assertTrue(screens.any { it.component!!.className == MainActivity::class.java.name })

        // The request is made and accepted first, so the patient is connected to the doctor when
        // the announcement is posted.
        backend.requestConnection("pr-ana-lopez", patient)
        backend.replyToConnection(patient, "pr-ana-lopez", true)
        backend.announce("pr-ana-lopez", "The clinic is closed on Friday")
        deliver(lastPush(patient, "The clinic is closed on Friday"))
        tap(notificationTitled("Dr. Ana Lopez").contentIntent)
        // The inbox tap's screens were already drained by the first screensUntil, so this one
        // waits only for the announcement details container.
        screensUntil { it.isContainerOf(FragmentContainerActivityStartItem.ANNOUNCEMENT_DETAILS) }
    }

    @Test
    fun ratingRequestOpensRating() {
        val patient = loggedInPatient()
        val chatId = chatWith("pr-ana-lopez", patient)
        val consultationId = backend.startConsultation(chatId, "pr-ana-lopez")
        backend.endConsultation(consultationId)
        toBackground()
        deliver(lastPush(patient, "rating_request"))
        tap(notificationTitled("Dr. Ana Lopez").contentIntent)

        val screen = nextScreen()
        assertEquals(RatingsActivity::class.java.name, screen.component!!.className)
        assertEquals(consultationId, screen.getStringExtra(RatingsActivity.ARG_CONSULTATION_ID))
    }

    @Test
    fun incomingCallNotificationTappedOpensCall() {
        val (chatId, call) = incomingCallInBackground()
        tap(call.contentIntent)

        val screen = nextScreen()
        assertEquals(CallActivity::class.java.name, screen.component!!.className)
        assertEquals(chatId, screen.getStringExtra(CallActivity.ARG_CHAT_ID))
        // The default false makes a missing ARG_START_CALL extra fail the check.
        assertTrue(screen.getBooleanExtra(CallActivity.ARG_START_CALL, false))
        // The call notification is looked up by tag INCOMING_CALL and id chatId.hashCode(), and
        // must be gone once the call screen is opened.
        assertNull(manager().getNotification("INCOMING_CALL", chatId.hashCode()))
    }

    @Test
    fun incomingCallDeclinedFromNotification() {
        val (chatId, call) = incomingCallInBackground()
        // The decline is fired only after the local Chats table holds exactly one row for this
        // chat.
        waitForCount(1) { count("SELECT COUNT(*) FROM Chats WHERE chatId = ?", chatId) }
        // The first action of the call notification is Decline.
        call.actions[0].actionIntent.send()

        waitFor { manager().getNotification("INCOMING_CALL", chatId.hashCode()) == null }
        // The wait only needs the chat's last backend message to mark the call as ended. The
        // assertion then requires that same message to carry declined as its reason field.
        waitFor { backend.messagesOf(chatId).last().toString().contains("twilio-call-ended") }
        assertTrue(backend.messagesOf(chatId).last().toString().contains("\"reason\":\"declined\""))
    }
}
