/*
 * Checks, under Robolectric, that the home tab's "See all" button opens a screen listing every
 * pending connection request. It also checks that accepting one links the doctor on the backend
 * and drops that row, and that tapping another row starts the doctor's profile. Four requests are
 * seeded on the backend before logging in. The test then reaches each new screen by opening the
 * intent the previous one started.
 */
package md.medici.medici.main.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.medici.R
import md.medici.medici.main.MainActivity
import md.medici.medici.main.MainTest
import md.medici.medici.main.contactProfile.doctor.DoctorProfileActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivity
import md.medici.medici.main.home.pending.PendingContactsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The pending invitations that "See all" on the home tab lists (a tall screen shows them all). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class PendingContactsTest : MainTest() {

    @Test
    fun seeAllListsEveryInvitationToAnswerOrOpen() {
        register(email, "Secret123")
        // The four requests exist before login, so the patient has four invitations waiting when
        // the home tab first shows.
        listOf("pr-ana-lopez", "pr-ben-carter", "pr-cara-diaz", "pr-dan-evans").forEach { backend.requestConnection(it, userId) }
        val login = openLogin()
        login.logIn(email, "Secret123")
        val main = open<MainActivity>(nextStarted(login))
        main.fragment<HomeFragment>().view!!.findViewById<RecyclerView>(R.id.vertical_recycler_view)!!
            .rowWith(application.getString(R.string.see_all)).findViewById<View>(R.id.button)!!.performClick()
        val pending = open<FragmentContainerActivity>(nextStarted(main))
        val list = pending.fragment<PendingContactsFragment>().view!!.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The rows appear only after loading, so the test waits until all four doctors are listed
        // rather than asserting once.
        waitFor { list.texts().containsAll(listOf("Dr. Ana Lopez", "Dr. Ben Carter", "Dr. Cara Diaz", "Dr. Dan Evans")) }

        list.rowWith("Dr. Dan Evans").findViewById<View>(R.id.accept_button)!!.performClick()
        // The accept is confirmed first on the backend's link state, and then by the row vanishing
        // from the list.
        waitFor { backend.linkOf(userId, "pr-dan-evans") == "linked" }
        waitFor { "Dr. Dan Evans" !in list.texts() }

        list.rowWith("Dr. Cara Diaz").findViewById<View>(R.id.card_view)!!.performClick()
        // Tapping a row's card, not a button, opens that doctor's profile screen.
        assertEquals(DoctorProfileActivity::class.java.name, nextStarted(pending).component!!.className)
    }
}
