/*
 * Robolectric tests of the compose-new-message screen, run against the backend that ChatScreen
 * provides. Each test logs a patient in through logInWithDoctors, which connects the given doctor
 * ids and returns the main screen. The test then opens ComposeNewMessageActivity with an intent
 * and checks the intent that the screen starts next, along with the chats and members the backend
 * now holds. The share tests build a plain-text ACTION_SEND intent with shareText. Screen changes
 * happen asynchronously, so each one is awaited with waitFor rather than asserted at once.
 */
package md.medici.medici.chat

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.medici.R
import md.medici.medici.boarding.start.StartDecisionActivity
import md.medici.medici.chat.composeNew.ComposeNewMessageActivity
import md.medici.medici.data.dto.SharedContent
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Compose a new message: search the contacts, start a chat, add doctors, Direct Share and shared content. */
@RunWith(RobolectricTestRunner::class)
class ComposeTest : ChatScreen() {

    /**
     * Backend user ids of two doctors; the screens list them by the full names that the tests wait
     * for.
     */
    private val ana = "pr-ana-lopez"
    private val ben = "pr-ben-carter"

    @Test
    fun searchAndStartAChatWithAContact() {
        // createIntent takes the main screen that login opened as its context.
        val compose = open<Activity>(ComposeNewMessageActivity.createIntent(logInWithDoctors(ana, ben)))
        // Both contacts must show first, so that the later disappearance of one is caused by the
        // query and not by a list still loading.
        waitFor { "Ana Lopez" in texts(compose) && "Ben Carter" in texts(compose) }

        // "Carter" matches only the second doctor, so waiting for the first to vanish proves the
        // list was filtered before the tap.
        search(compose, "Carter")
        waitFor { "Ana Lopez" !in texts(compose) }
        tapText(compose, "Ben Carter")

        val chat = nextStarted(compose)
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
        // single() fails if the tap made no chat or more than one, so this also checks that no
        // duplicate chat was created.
        val chatId = backend.chatIdsOf(patientUid).single()
        assertEquals(chatId, chat.getStringExtra("ARG_CHAT_ID"))
        // Compared as sets, so the order in which the backend lists members does not matter.
        assertEquals(setOf(patientUid, ben), backend.membersOf(chatId).toSet())
    }

    @Test
    fun contactsReloadWhenDoctorsWereAdded() {
        val compose = open<Activity>(ComposeNewMessageActivity.createIntent(logInWithDoctors(ben)))
        waitFor { "Ben Carter" in texts(compose) }
        compose.findViewById<View>(R.id.add_contacts_button)!!.performClick()
        var addDoctors: Intent? = null
        // The peek leaves the request queued and is repeated until the screen has started the
        // add-doctors screen; the lambda stores the intent in the outer var.
        waitFor { addDoctors = shadowOf(compose).peekNextStartedActivityForResult()?.intent; addDoctors != null }
        assertEquals(FragmentContainerActivityStartItem.ADD_DOCTORS, addDoctors!!.getSerializableExtra("ARG_START_ITEM"))

        // Dr. Lopez accepts the invitation sent from the add-doctors screen, which then closes.
        backend.requestConnection(ana, patientUid)
        backend.replyToConnection(patientUid, ana, true)
        // Returning RESULT_OK with no data is what makes the compose screen load its contacts
        // again and show the new doctor.
        shadowOf(compose).receiveResult(addDoctors!!, Activity.RESULT_OK, null)
        waitFor { "Ana Lopez" in texts(compose) }
    }

    @Test
    fun signedOutSessionRestartsAtTheLauncher() {
        // The intent is built from the application with nobody logged in, so the screen has no
        // session.
        val compose = open<Activity>(ComposeNewMessageActivity.createIntent(application))
        val start = nextStarted(compose)
        assertEquals(StartDecisionActivity::class.java.name, start.component!!.className)
        // Tests the CLEAR_TASK bit with a bitwise and, so other flags on the intent do not affect
        // the check.
        assertTrue(start.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(compose.isFinishing)
    }

    @Test
    fun directShareGoesStraightToTheChat() {
        val main = logInWithDoctors(ben)
        // The chat already exists; its id goes in EXTRA_SHORTCUT_ID as a Direct Share target, so
        // no contact has to be picked.
        val chatId = backend.startChatAs(ben, patientUid)
        val share = shareText("My test results").setClass(main, ComposeNewMessageActivity::class.java)
            .putExtra(Intent.EXTRA_SHORTCUT_ID, chatId)
        val chat = nextStarted(open(share))
        assertEquals(chatId, chat.getStringExtra("ARG_CHAT_ID"))
        assertEquals("My test results", chat.getParcelableExtra<SharedContent>("ARG_SHARED_CONTENT")!!.text)
    }

    @Test
    fun sharedTextIsSentToTheChosenContact() {
        logInWithDoctors(ben)
        // The share sheet offers the screen that the manifest declares for shared text.
        val share = shareText("My test results")
        // Resolves against the manifest with no flags; the !! fails if no activity declares this
        // share type.
        val target = application.packageManager.resolveActivity(share, 0)!!.activityInfo.name
        assertEquals(ComposeNewMessageActivity::class.java.name, target)
        val compose = open<Activity>(share.setClassName(application, target))
        waitFor { "Ben Carter" in texts(compose) }
        tapText(compose, "Ben Carter")

        val chat = open<Activity>(nextStarted(compose))
        // Sets the chatId property inherited from ChatScreen, not a local variable.
        chatId = backend.chatIdsOf(patientUid).single()
        waitFor { chat.findViewById<EditText>(R.id.message_edit_text)!!.text.toString() == "My test results" }
        tapSend(chat)
        // any() lets other messages in the chat exist; only a message whose text equals the shared
        // text counts.
        waitFor { backend.messagesOf(chatId).any { textOf(it) == "My test results" } }
    }

    private fun shareText(text: String) = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)

    /** Types [query] into the chips input's text field. */
    private fun search(compose: Activity, query: String) {
        // The chips input holds several views; the first shown EditText is the field that takes
        // typed text.
        shownViews(compose.findViewById(R.id.chips_input)!!).filterIsInstance<EditText>().first().setText(query)
    }

    /** Ann, logged in, is connected with [doctors]; the main screen that login opens. */
    private fun logInWithDoctors(vararg doctors: String): Activity {
        register("ann@example.com", "Secret123")
        // patientUid is a ChatScreen property that the tests use later in their backend
        // assertions.
        patientUid = backend.userIdOf("ann@example.com")!!
        doctors.forEach {
            // For each doctor, the doctor sends the request and the patient accepts it; the reply
            // needs the request to exist first.
            backend.requestConnection(it, patientUid)
            backend.replyToConnection(patientUid, it, true)
        }
        val login = openLogin()
        login.logIn("ann@example.com", "Secret123")
        // The screen that login starts is opened and returned, for use as a context for later
        // intents.
        return open(nextStarted(login))
    }
}
