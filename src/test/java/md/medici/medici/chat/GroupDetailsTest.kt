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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** 1.3, 1.4: the details of a group chat, opened from the chat's header: members, admin actions, rename, add members. */
@RunWith(RobolectricTestRunner::class)
class GroupDetailsTest : ChatScreen() {

    private val ana = "pr-ana-lopez"
    private val ben = "pr-ben-carter"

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
    fun adminAddsMembersThroughTheComposeScreen() {
        val details = openGroupDetails(ana, ben)
        waitFor { details.findViewById<View>(R.id.add_new_members)?.isShown == true }
        details.findViewById<View>(R.id.add_new_members)!!.performClick()
        pick(details.getString(R.string.add_new_members))
        assertEquals(ComposeNewMessageActivity::class.java.name, nextStarted(details).component!!.className)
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
     * Ann, logged in, started a group with [others] (she is its admin); her chat screen is open and
     * its header tapped: the group details that it opens.
     */
    private fun openGroupDetails(vararg others: String): Activity {
        register("ann@example.com", "Secret123")
        val login = openLogin()
        login.logIn("ann@example.com", "Secret123")
        val main = open<Activity>(nextStarted(login))
        patientUid = backend.userIdOf("ann@example.com")!!
        chatId = backend.startChatAs(patientUid, *others)
        val chat = open<Activity>(ChatActivity.newIntent(main, chatId))
        val header = chat.findViewById<TextView>(R.id.participant_name_text_view)!!
        waitFor { header.text.isNotEmpty() }
        // Drops what was started earlier (the main screen, on logging in), so that the next one is the header's.
        while (shadowOf(chat).nextStartedActivityForResult != null) Unit
        header.performClick()
        waitFor { shadowOf(chat).peekNextStartedActivityForResult() != null }
        return open(shadowOf(chat).nextStartedActivityForResult.intent)
    }

    /** Taps the choice [text] in the picker dialog on top. */
    private fun pick(text: String) {
        var list: ListView? = null
        waitFor {
            list = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { shownViews(it) }?.filterIsInstance<ListView>()?.firstOrNull()
            list != null && (0 until list!!.childCount).any { text in shownViews(list!!.getChildAt(it)).filterIsInstance<TextView>().map { v -> v.text.toString() } }
        }
        val position = (0 until list!!.childCount).first { text in shownViews(list!!.getChildAt(it)).filterIsInstance<TextView>().map { v -> v.text.toString() } }
        list!!.performItemClick(list!!.getChildAt(position), position, list!!.adapter.getItemId(position))
    }
}
