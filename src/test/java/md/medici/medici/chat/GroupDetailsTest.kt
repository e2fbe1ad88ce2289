package md.medici.medici.chat

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.medici.R
import md.medici.medici.chat.composeNew.ComposeNewMessageActivity
import md.medici.medici.main.contactProfile.doctor.DoctorProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The details of a group chat, opened from the chat's header: members, admin actions, rename, add members. */
@RunWith(RobolectricTestRunner::class)
class GroupDetailsTest : ChatScreen() {

    private val ana = "pr-ana-lopez"
    private val ben = "pr-ben-carter"

    @Test
    fun adminViewsAndRemovesAMember() {
        val details = openGroupDetails(ana, ben)
        waitForAdminControls(details)

        tapText(details, "Dr. Ben Carter")
        pick(details.getString(R.string.view_firstname_profile, "Ben"))
        assertEquals(DoctorProfileActivity::class.java.name, nextStarted(details).component!!.className)

        tapText(details, "Dr. Ben Carter")
        pick(details.getString(R.string.remove_firstname_from_group, "Ben"))
        waitFor { ben !in backend.membersOf(chatId) }
        waitFor { "Dr. Ben Carter" !in texts(details) }
    }

    @Test
    fun adminHandsTheGroupOver() {
        val details = openGroupDetails(ana, ben)
        waitForAdminControls(details)
        // The admin of a group can't leave it (the code enables leaving for a collaboration's admin only).
        assertFalse(details.findViewById<View>(R.id.leave_group)!!.isEnabled)
        tapText(details, "Dr. Ben Carter")
        pick(details.getString(R.string.make_firstname_admin, "Ben"))
        waitFor { details.isFinishing }
        assertEquals(ben, backend.adminOf(chatId))
    }

    @Test
    fun handOverFailingIsShownAndTheScreenStays() {
        val details = openGroupDetails(ana, ben)
        waitForAdminControls(details)
        backend.chatServerDown = true
        tapText(details, "Dr. Ben Carter")
        pick(details.getString(R.string.make_firstname_admin, "Ben"))
        waitFor { details.findViewById<TextView>(R.id.snackbar_text) != null }
        assertEquals("The chat server is unavailable", details.findViewById<TextView>(R.id.snackbar_text)!!.text.toString())
        assertFalse(details.isFinishing)
        assertEquals(patientUid, backend.adminOf(chatId))
    }

    /**
     * A group that a doctor started: the patient is a member, not its admin. Members only see
     * profiles; leaving is not offered (the code enables it for the admin of a collaboration only,
     * and a patient is never that), nor is removing all members.
     */
    @Test
    fun memberOnlyViewsProfiles() {
        val details = openGroupDetails(ben, startedBy = ana)
        waitFor { "Dr. Ben Carter" in texts(details) && details.findViewById<View>(R.id.leave_group)!!.isShown }
        assertFalse(details.findViewById<View>(R.id.leave_group)!!.isEnabled)
        assertFalse(details.findViewById<View>(R.id.delete_all_members)!!.isShown)

        tapText(details, "Dr. Ben Carter")
        assertEquals(DoctorProfileActivity::class.java.name, nextStarted(details).component!!.className)
    }

    @Test
    fun adminNamesTheGroup() {
        val details = openGroupDetails(ana, ben)
        waitFor { details.findViewById<View>(R.id.add_group_name)?.isShown == true }
        details.findViewById<View>(R.id.add_group_name)!!.performClick()
        waitFor { details.findViewById<View>(R.id.group_name_text)?.isShown == true }
        details.findViewById<EditText>(R.id.group_name_text)!!.setText("Knee team")
        waitFor { details.findViewById<View>(R.id.button)!!.isEnabled }
        details.findViewById<View>(R.id.button)!!.performClick()

        waitFor { details.findViewById<TextView>(R.id.group_text_view)?.text?.toString() == "Knee team" }
        assertEquals("Knee team", backend.chatNameOf(chatId))
    }

    @Test
    fun adminAddsAMemberThroughTheComposeScreen() {
        val cara = "pr-cara-diaz"
        val details = openGroupDetails(ana, ben, contacts = listOf(cara))
        waitFor { details.findViewById<View>(R.id.add_new_members)?.isShown == true }
        details.findViewById<View>(R.id.add_new_members)!!.performClick()
        pick(details.getString(R.string.add_new_members))
        val compose = open<Activity>(nextStarted(details))
        assertEquals(ComposeNewMessageActivity::class.java.name, compose.componentName.className)
        waitFor { "Cara Diaz" in texts(compose) }
        // Drops what was started earlier (the details, from the chat screen), so that the next one is the compose screen's.
        while (shadowOf(compose).nextStartedActivity != null) Unit
        tapText(compose, "Cara Diaz")

        // The compose screen leaves for the group, whose members now include Dr. Diaz; no new chat was made.
        assertEquals(chatId, nextStarted(compose).getStringExtra("ARG_CHAT_ID"))
        assertTrue(cara in backend.membersOf(chatId))
        assertEquals(listOf(chatId), backend.chatIdsOf(patientUid))
        waitFor { "Dr. Cara Diaz" in texts(details) }
    }

    @Test
    fun adminDeletesTheEmptyGroup() {
        val details = openGroupDetails(ana, ben)
        waitFor { details.findViewById<View>(R.id.delete_group)?.isShown == true }
        details.findViewById<View>(R.id.delete_group)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { details.isFinishing }
        assertTrue(backend.isChatDeletedBy(patientUid, chatId))
        assertEquals(ChatAction.DELETE_CHAT, shadowOf(details).resultIntent.getSerializableExtra(ChatAction::class.java.simpleName))
    }

    @Test
    fun allMembersShownOnRequest() {
        val details = openGroupDetails(ana, ben, "pr-cara-diaz", "pr-dan-evans", backend.supportUid)
        waitFor { details.findViewById<View>(R.id.show_all_members)?.isShown == true }
        val button = details.findViewById<TextView>(R.id.show_all_members)!!
        val collapsed = texts(details).size
        button.performClick()
        waitFor { button.text.toString() == details.getString(R.string.show_less) }
        waitFor { texts(details).size > collapsed }
    }

    /**
     * Ann, logged in, started a group with [others] (she is its admin), or the user [startedBy] started
     * it with her and [others]; she is connected with [contacts]; her chat screen is open and its header
     * tapped: the group details that it opens.
     */
    private fun openGroupDetails(vararg others: String, startedBy: String? = null, contacts: List<String> = emptyList()): Activity {
        register("ann@example.com", "Secret123")
        contacts.forEach {
            backend.requestConnection(it, backend.userIdOf("ann@example.com")!!)
            backend.replyToConnection(backend.userIdOf("ann@example.com")!!, it, true)
        }
        val login = openLogin()
        login.logIn("ann@example.com", "Secret123")
        val main = open<Activity>(nextStarted(login))
        patientUid = backend.userIdOf("ann@example.com")!!
        chatId = if (startedBy == null) backend.startChatAs(patientUid, *others) else backend.startChatAs(startedBy, patientUid, *others)
        val screen = Robolectric.buildActivity(ChatActivity::class.java, ChatActivity.newIntent(main, chatId)).setup()
        val chat = screen.get()
        val header = chat.findViewById<TextView>(R.id.participant_name_text_view)!!
        waitFor { header.text.isNotEmpty() }
        // Drops what was started earlier (the main screen, on logging in), so that the next one is the header's.
        while (shadowOf(chat).nextStartedActivityForResult != null) Unit
        header.performClick()
        waitFor { shadowOf(chat).peekNextStartedActivityForResult() != null }
        val details = shadowOf(chat).nextStartedActivityForResult.intent
        // The chat screen goes to the background, as Android does when the details come in front:
        // left resumed, its group tooltip would open 2 s after its start, over the details' dialogs.
        screen.pause().stop()
        return open(details)
    }

    /**
     * Waits for the members and for the admin's hint. The member rows come from the same chat
     * update as the admin state, but the rows are posted before the screen has set that state:
     * a member tapped as soon as the rows show may open the profile instead of the admin's picker.
     * The hint is set after it.
     */
    private fun waitForAdminControls(details: Activity) {
        waitFor { "Dr. Ben Carter" in texts(details) && details.findViewById<View>(R.id.hint_text)!!.isShown }
    }

    /** Taps the choice [text] in the shown picker dialog that offers it. */
    private fun pick(text: String) {
        fun labels(row: View) = shownViews(row).filterIsInstance<TextView>().map { it.text.toString() }
        var list: ListView? = null
        waitFor {
            list = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { shownViews(it.window!!.decorView) }
                .filterIsInstance<ListView>().lastOrNull { l -> (0 until l.childCount).any { text in labels(l.getChildAt(it)) } }
            list != null
        }
        val position = (0 until list!!.childCount).first { text in labels(list!!.getChildAt(it)) }
        list!!.performItemClick(list!!.getChildAt(position), position, list!!.adapter.getItemId(position))
    }
}
