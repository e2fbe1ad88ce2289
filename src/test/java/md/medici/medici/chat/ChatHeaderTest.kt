package md.medici.medici.chat

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.medici.R
import md.medici.medici.main.contactProfile.doctor.DoctorProfileActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** 1.1: header taps open the doctor's profile or the group's details; tooltips; the unread-messages button. */
@RunWith(RobolectricTestRunner::class)
class ChatHeaderTest : ChatScreen() {

    @Test
    fun headerOpensTheDoctorsProfile() {
        val chat = openChatWith("pr-ana-lopez", "Hello, I am Dr. Lopez")
        waitFor { "Dr. Ana Lopez" in texts(chat) }
        chat.findViewById<View>(R.id.participant_name_text_view)!!.performClick()
        assertEquals(DoctorProfileActivity::class.java.name, nextStarted(chat).component!!.className)
    }

    @Test
    fun groupShowsItsSettingsTooltipAndHeaderOpensItsDetails() {
        val chat = openChatWith("pr-ana-lopez", "Welcome to the care team") { backend.startChatAs("pr-ana-lopez", patientUid, "pr-ben-carter") }
        // The chat of three, not the one of two opened above.
        val group = backend.chatIdsOf(patientUid).single { backend.membersOf(it).size == 3 }
        val screen = open<Activity>(ChatActivity.newIntent(chat, group))
        val title = screen.getString(R.string.group_settings_tooltip)
        waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && shownViews(it.window!!.decorView).any { v -> v is android.widget.TextView && v.text.toString() == title } } }

        screen.findViewById<View>(R.id.participant_name_text_view)!!.performClick()
        val details = nextStarted(screen)
        assertEquals(FragmentContainerActivity::class.java.name, details.component!!.className)
        assertEquals(group, details.extras!!.keySet().map { details.extras!!.get(it) }.single { it is String })
    }

    @Test
    fun unreadButtonScrollsToTheNewestMessage() {
        val chat = openChatWith("pr-ana-lopez", "Message 1") { (2..30).forEach { backend.postMessageAs("pr-ana-lopez", chatId, "Message $it") } }
        waitFor { "Message 30" in texts(chat) }
        val list = chat.findViewById<RecyclerView>(R.id.recycler_view)!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor { "Message 1" in texts(chat) }

        backend.postMessageAs("pr-ana-lopez", chatId, "Are you still there?")
        waitFor { chat.findViewById<View>(R.id.unread_messages_bar)!!.isShown }
        chat.findViewById<View>(R.id.unread_messages_bar)!!.performClick()
        waitFor { "Are you still there?" in texts(chat) }
        assertEquals(false, chat.findViewById<View>(R.id.unread_messages_bar)!!.isShown)
    }
}
