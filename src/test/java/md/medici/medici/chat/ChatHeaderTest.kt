package md.medici.medici.chat

import android.app.Activity
import android.view.View
import com.medici.R
import md.medici.medici.main.contactProfile.doctor.DoctorProfileActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Header taps open the doctor's profile or the group's details; and a group's tooltip. */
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
        val chat = openChatWith("pr-ana-lopez", "Welcome to the care team") {
            backend.startChatAs("pr-ana-lopez", patientUid, "pr-ben-carter", "pr-cara-diaz")
        }
        // The group of four, not the chat of two opened above.
        val group = backend.chatIdsOf(patientUid).single { backend.membersOf(it).size == 4 }
        val screen = open<Activity>(ChatActivity.newIntent(chat, group))
        // Its header shows the four members' avatars and no "+" count, which is only for a group of more.
        waitFor { screen.findViewById<View>(R.id.avatar_3)?.isShown == true }
        assertTrue(texts(screen).toString(), texts(screen).none { it.startsWith("+") })
        val title = screen.getString(R.string.group_settings_tooltip)
        waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && shownViews(it.window!!.decorView).any { v -> v is android.widget.TextView && v.text.toString() == title } } }

        screen.findViewById<View>(R.id.participant_name_text_view)!!.performClick()
        val details = nextStarted(screen)
        assertEquals(FragmentContainerActivity::class.java.name, details.component!!.className)
        assertEquals(group, details.extras!!.keySet().map { details.extras!!.get(it) }.single { it is String })
    }
}
