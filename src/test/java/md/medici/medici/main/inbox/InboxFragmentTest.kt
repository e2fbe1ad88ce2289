/*
 * Drives the inbox tab of the main screen under Robolectric. Chats seeded on the backend show
 * newest first with their last message, and a row opens the chat screen. The empty state's button
 * returns the pager to the home tab. The search action opens a search screen that narrows the
 * chats by name. Each test registers the patient, seeds linked doctors and their messages on the
 * backend, then logs in so the inbox loads what was seeded.
 */
package md.medici.medici.main.inbox

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.medici.R
import md.medici.medici.chat.ChatActivity
import md.medici.medici.main.MainActivity
import md.medici.medici.main.MainTest
import md.medici.medici.main.MainViewTab
import md.medici.medici.utils.MediciRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The inbox tab lists the patient's chats; its search filters them. */
@RunWith(RobolectricTestRunner::class)
class InboxFragmentTest : MainTest() {

    /**
     * Selecting the bottom navigation item switches tabs; the inbox fragment is then looked up by
     * its type.
     */
    private fun MainActivity.openInbox(): InboxFragment {
        findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.navigation_inbox
        return fragment()
    }

    /** [doctor] is linked to Ann and has written [text] in a chat with her. */
    private fun chatWith(doctor: String, text: String) {
        // The doctor requests a connection and the patient accepts it before the doctor starts a
        // chat and posts into it, so each chat has one message from a linked doctor.
        backend.requestConnection(doctor, userId)
        backend.replyToConnection(userId, doctor, true)
        backend.postMessageAs(doctor, backend.startChatAs(doctor, userId), text)
    }

    private fun logInToInbox(): InboxFragment {
        val login = openLogin()
        login.logIn(email, "Secret123")
        return open<MainActivity>(nextStarted(login)).openInbox()
    }

    @Test
    fun chatsListedNewestFirstWithTheirLastMessage() {
        register(email, "Secret123")
        chatWith("pr-ana-lopez", "Hello from Ana")
        // The pause keeps the two chats' times apart, so the second doctor's chat is clearly the
        // newer one and must be row 0.
        Thread.sleep(20)
        chatWith("pr-cara-diaz", "Hello from Cara")
        val inbox = logInToInbox()

        val list = inbox.view!!.findViewById<MediciRecyclerView>(R.id.recycler_view)!!
        // Waiting on a message text as well as the row count makes sure the rows are bound, not
        // only laid out.
        waitFor { list.childCount == 2 && "Hello from Ana" in list.texts() }
        val rows = (0 until 2).map { list.getChildAt(it).texts() }
        assertTrue(rows.toString(), "Hello from Cara" in rows[0] && rows[0].any { "Cara Diaz" in it })
        assertTrue(rows.toString(), "Hello from Ana" in rows[1] && rows[1].any { "Ana Lopez" in it })
        // A one-to-one row shows no member count.
        assertTrue(rows.toString(), rows.flatten().none { it.startsWith("+") })

        // Row 1 is the older chat; tapping it must start the chat screen.
        list.getChildAt(1).performClick()
        val chat = nextStarted(inbox.activity!!)
        assertEquals(ChatActivity::class.java.name, chat.component!!.className)
    }

    @Test
    fun emptyInboxButtonReturnsToHome() {
        // No chat is seeded here, so the inbox shows its empty view and button.
        val main = logInToMain()
        val inbox = main.openInbox()
        val pager = main.findViewById<ViewPager>(R.id.main_view_pager)!!
        waitFor { pager.currentItem == MainViewTab.Inbox.position }
        var button: View? = null
        // The button is looked up again on each poll, since the empty view may appear after the
        // tab opens; the test moves on only once it is shown.
        waitFor { button = inbox.view!!.findViewById<ViewGroup>(R.id.empty_view_container)!!.findViewById(R.id.button); button?.isShown == true }
        button!!.performClick()
        waitFor { pager.currentItem == MainViewTab.Home.position }
    }

    @Test
    fun searchFiltersTheChats() {
        register(email, "Secret123")
        chatWith("pr-ana-lopez", "Hello")
        chatWith("pr-cara-diaz", "Hello")
        val inbox = logInToInbox()
        waitFor { inbox.view!!.findViewById<MediciRecyclerView>(R.id.recycler_view)!!.childCount == 2 }

        // The search action is called on the fragment directly instead of through a menu tap.
        inbox.onItemSelected(R.id.action_search)
        val search = open<InboxSearchActivity>(nextStarted(inbox.activity!!))
        // The query is set without submitting, so the list must filter as the text changes.
        search.findViewById<SearchView>(R.id.search_view)!!.setQuery("Cara", false)
        val list = search.findViewById<MediciRecyclerView>(R.id.recycler_view)!!
        waitFor { list.childCount == 1 && list.texts().any { "Cara Diaz" in it } }
    }
}
