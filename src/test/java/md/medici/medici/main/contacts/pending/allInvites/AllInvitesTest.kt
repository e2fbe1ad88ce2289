package md.medici.medici.main.contacts.pending.allInvites

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.medici.R
import md.medici.medici.main.MainActivity
import md.medici.medici.main.MainTest
import md.medici.medici.main.contacts.pending.allInvites.received.ReceivedInvitesFragment
import md.medici.medici.main.fragmentContainer.FragmentContainerActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** AM1: all invites; received ones accepted or rejected. */
@RunWith(RobolectricTestRunner::class)
class AllInvitesTest : MainTest() {

    /** The shown row of [list] whose texts hold [text]. */
    private fun rowOf(list: RecyclerView, text: String): View {
        var row: View? = null
        waitFor { row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in it.texts() }; row != null }
        return row!!
    }

    @Test
    fun receivedInvitesAcceptedOrRejected() {
        register(email, "Secret123")
        backend.requestConnection("pr-ana-lopez", userId)
        backend.requestConnection("pr-cara-diaz", userId)
        val login = openLogin()
        login.logIn(email, "Secret123")
        val main = open<MainActivity>(nextStarted(login))
        val screen = open<FragmentContainerActivity>(FragmentContainerActivity.createIntent(main, FragmentContainerActivityStartItem.ALL_INVITES))

        val received = screen.fragment<ReceivedInvitesFragment>().view!!.findViewById<RecyclerView>(R.id.recycler_view)!!
        rowOf(received, "Dr. Ana Lopez").findViewById<View>(R.id.accept_button)!!.performClick()
        waitFor { backend.linkOf(userId, "pr-ana-lopez") == "linked" }
        rowOf(received, "Dr. Cara Diaz").findViewById<View>(R.id.reject_button)!!.performClick()
        waitFor { backend.linkOf("pr-cara-diaz", userId) == "invitation_refused" }
        waitFor { received.texts().none { it == "Dr. Ana Lopez" || it == "Dr. Cara Diaz" } }
    }
}
