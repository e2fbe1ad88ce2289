package md.medici.medici.main.contactProfile.doctor

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.medici.R
import md.medici.medici.chat.ChatActivity
import md.medici.medici.main.MainTest
import md.medici.medici.main.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** B5, I1-I3: a doctor's profile opened from the home carousel; add the doctor, then message. */
@RunWith(RobolectricTestRunner::class)
class DoctorProfileActivityTest : MainTest() {

    /** Opens the profile of the carousel's doctor named [name] from the home tab. */
    private fun openProfileFromCarousel(name: String): Activity {
        val main = logInToMain(state = "California")
        val carousel = main.fragment<HomeFragment>().view!!.findViewById<RecyclerView>(R.id.horizontal_recycler_view)!!
        var card: View? = null
        waitFor { card = (0 until carousel.childCount).map { carousel.getChildAt(it) }.firstOrNull { name in it.texts() }; card != null }
        card!!.findViewById<View>(R.id.button)!!.performClick()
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
        assertTrue(root.texts().toString(), "Family physician with twelve years of practice." in root.texts())

        root.withText("Message")!!.performClick()
        waitFor { backend.chatIdsOf(userId).any { "pr-ana-lopez" in backend.membersOf(it) } }
        assertEquals(ChatActivity::class.java.name, nextStarted(profile).component!!.className)
    }
}
