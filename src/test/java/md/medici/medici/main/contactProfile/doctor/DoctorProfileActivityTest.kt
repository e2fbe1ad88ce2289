/*
 * Drives the doctor profile screen under Robolectric against the test backend. A patient is logged
 * in, and the profile is opened either by tapping a home-carousel card or through
 * DoctorProfileActivity.newIntent with a doctor id. Each test then taps a button and waits for two
 * things: the backend's link or chat record, and the screen's changed label. The screen fills in
 * asynchronously, so clicks happen after waitFor has seen the target view. Screens the profile
 * launches are checked through the intent that nextStarted returns, not by running them.
 */
package md.medici.medici.main.contactProfile.doctor

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.medici.R
import md.medici.medici.activity.WebViewActivity
import md.medici.medici.chat.ChatActivity
import md.medici.medici.main.MainActivity
import md.medici.medici.main.MainTest
import md.medici.medici.main.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A doctor's profile opened from the home carousel or for a doctor's id; add, message, answer an invitation, help center. */
@RunWith(RobolectricTestRunner::class)
class DoctorProfileActivityTest : MainTest() {

    /** Opens the profile of the carousel's doctor named [name] from the home tab. */
    private fun openProfileFromCarousel(name: String): Activity {
        val main = logInToMain(state = "California")
        val carousel = main.fragment<HomeFragment>().view!!.findViewById<RecyclerView>(R.id.horizontal_recycler_view)!!
        var card: View? = null
        // The carousel's children are only the cards laid out so far, so each poll scans the
        // current children again and keeps the first one whose texts contain the name. The lambda
        // returns true once such a card exists.
        waitFor { card = (0 until carousel.childCount).map { carousel.getChildAt(it) }.firstOrNull { name in it.texts() }; card != null }
        card!!.findViewById<View>(R.id.button)!!.performClick()
        // The intent is checked for DoctorProfileActivity before open starts it, so a wrong
        // destination fails here rather than in a later lookup.
        val intent = nextStarted(main)
        assertEquals(DoctorProfileActivity::class.java.name, intent.component!!.className)
        return open(intent)
    }

    @Test
    fun carouselProfileShowsTheDoctorAndMessageStartsAChat() {
        val profile = openProfileFromCarousel("Dr. Ana Lopez")
        val root = profile.window.decorView
        val header = profile.findViewById<CollapsingToolbarLayout>(R.id.toolbar_layout)!!
        // The title is the name after an online-dot image span.
        waitFor { "Dr. Ana Lopez" in header.title.toString() && root.withText("Message") != null }
        // The screen's texts are passed as the failure message, so a failed check shows what the
        // screen did display.
        assertTrue(root.texts().toString(), "Family physician with twelve years of practice." in root.texts())

        root.withText("Message")!!.performClick()
        // The test waits for a chat of this user whose members include the doctor's id, and only
        // then reads the started intent.
        waitFor { backend.chatIdsOf(userId).any { "pr-ana-lopez" in backend.membersOf(it) } }
        assertEquals(ChatActivity::class.java.name, nextStarted(profile).component!!.className)
    }

    /** Logs Ann in (after [before] ran on the backend) and opens the profile of [doctor], as the app's own intent does. */
    private fun openProfile(doctor: String, before: () -> Unit = {}): Activity {
        // The before lambda runs after registration, so userId is known for backend setup. It also
        // runs before login, so the profile's first load already sees that setup.
        register(email, "Secret123")
        before()
        val login = openLogin()
        login.logIn(email, "Secret123")
        val main = open<MainActivity>(nextStarted(login))
        // The profile is built from the main activity by the screen's own newIntent, skipping the
        // carousel.
        return open(DoctorProfileActivity.newIntent(main, doctor))
    }

    @Test
    fun addSendsALinkRequest() {
        val profile = openProfile("pr-ana-lopez")
        val root = profile.window.decorView
        waitFor { root.withText("Add") != null }
        root.withText("Add")!!.performClick()
        // The backend link from the patient to the doctor must read invitation_sent first. The
        // Pending label is then awaited on its own.
        waitFor { backend.linkOf(userId, "pr-ana-lopez") == "invitation_sent" }
        waitFor { root.withText("Pending") != null }
    }

    @Test
    fun receivedInvitationAcceptedOrDeclined() {
        // Both doctors request a connection before the patient logs in, so each profile opens on a
        // received invitation.
        val profile = openProfile("pr-ana-lopez") {
            backend.requestConnection("pr-ana-lopez", userId)
            backend.requestConnection("pr-cara-diaz", userId)
        }
        val root = profile.window.decorView
        waitFor { root.withText("Accept") != null }
        root.withText("Accept")!!.performClick()
        // After accepting, the link reads linked and the profile's button changes to Message.
        waitFor { backend.linkOf(userId, "pr-ana-lopez") == "linked" }
        waitFor { root.withText("Message") != null }

        // A second profile screen for the other doctor is opened from the first one.
        val other = open<Activity>(DoctorProfileActivity.newIntent(profile, "pr-cara-diaz"))
        waitFor { other.window.decorView.withText("Decline") != null }
        other.window.decorView.withText("Decline")!!.performClick()
        // The refusal is read with the doctor's id first, the reverse of the accept check, which
        // reads it from the patient's side.
        waitFor { backend.linkOf("pr-cara-diaz", userId) == "invitation_refused" }
        // Declining closes the profile, so the test waits for it to finish.
        waitFor { other.isFinishing }
    }

    /**
     * Searches the view tree depth first for the first TextView whose text contains part. Views
     * that are not laid out are not children, so rows scrolled off screen are not found and the
     * result is null.
     */
    private fun View.textContaining(part: String): TextView? = when {
        this is TextView && part in text.toString() -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).textContaining(part) }
        else -> null
    }

    @Test
    fun helpCenterLinkOpensTheHelpPage() {
        val profile = openProfile("pr-ana-lopez")
        val list = profile.findViewById<RecyclerView>(R.id.recycler_view)!!
        var text: TextView? = null
        waitFor {
            text = list.textContaining("Help Center")
            // Each miss scrolls the list 200 pixels and polls again, until a bound row contains
            // the text.
            if (text == null) list.scrollBy(0, 200)
            text != null
        }
        val spanned = text!!.text as Spanned
        // The Help Center link is a ClickableSpan inside the text, not its own view. single()
        // fails on zero or several spans, and the span's onClick is called the way a tap on it
        // would.
        spanned.getSpans(0, spanned.length, ClickableSpan::class.java).single().onClick(text!!)
        assertEquals(WebViewActivity::class.java.name, nextStarted(profile).component!!.className)
    }
}
