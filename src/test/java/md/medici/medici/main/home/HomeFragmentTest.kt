package md.medici.medici.main.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.medici.R
import md.medici.medici.main.MainActivity
import md.medici.medici.main.MainTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** B1, B4-B6: the home tab. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest : MainTest() {

    @Test
    fun carouselShowsDoctorsOfThePatientsState() {
        val home = logInToMain(state = "California").fragment<HomeFragment>()
        val carousel = home.view!!.findViewById<RecyclerView>(R.id.horizontal_recycler_view)!!
        waitFor { "Dr. Ana Lopez" in carousel.texts() }
        val texts = carousel.rowTexts().flatten()
        assertTrue(texts.toString(), "Dr. Ben Carter" in texts)
        assertFalse(texts.toString(), "Dr. Cara Diaz" in texts)
        assertTrue(home.view!!.texts().toString(), "CA" in home.view!!.texts())
    }

    /** The row of the home list (pending invitations, buttons, FAQ) that shows [text], once it is there. */
    private fun HomeFragment.rowWith(text: String): View {
        val list = view!!.findViewById<RecyclerView>(R.id.vertical_recycler_view)!!
        var row: View? = null
        waitFor { row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in it.texts() }; row != null }
        return row!!
    }

    @Test
    fun pendingInvitationsAcceptedAndDeclined() {
        register(email, "Secret123")
        backend.requestConnection("pr-ana-lopez", userId)
        backend.requestConnection("pr-cara-diaz", userId)
        val login = openLogin()
        login.logIn(email, "Secret123")
        val home = open<MainActivity>(nextStarted(login)).fragment<HomeFragment>()

        home.rowWith("Dr. Ana Lopez").findViewById<View>(R.id.accept_button)!!.performClick()
        waitFor { backend.linkOf(userId, "pr-ana-lopez") == "linked" }
        home.rowWith("Dr. Cara Diaz").findViewById<View>(R.id.decline_button)!!.performClick()
        waitFor { backend.linkOf("pr-cara-diaz", userId) == "invitation_refused" }

        val list = home.view!!.findViewById<RecyclerView>(R.id.vertical_recycler_view)!!
        waitFor { list.texts().none { it == "Dr. Ana Lopez" || it == "Dr. Cara Diaz" } }
    }
}
