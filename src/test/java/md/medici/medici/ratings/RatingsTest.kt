package md.medici.medici.ratings

import android.app.Activity
import android.view.View
import android.widget.RatingBar
import com.medici.R
import md.medici.backend.int
import md.medici.medici.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Rate a consultation from the rating screen that the app's rating request opens. */
@RunWith(RobolectricTestRunner::class)
class RatingsTest : AppTest() {

    /** A logged-in patient with a consultation by a practitioner in their chat; its id. */
    private fun consultationOfLoggedInPatient(): String {
        register("ann@example.com", "Secret123")
        val login = openLogin()
        login.logIn("ann@example.com", "Secret123")
        nextStarted(login)
        val patient = backend.users.getValue(backend.userIdOf("ann@example.com")!!)
        // openChat runs under backend.lock, the same lock the dispatcher holds while it serves the
        // app's requests.
        val chat = synchronized(backend.lock) { backend.openChat(patient, listOf(backend.users.getValue("pr-ana-lopez"))) }
        return backend.startConsultation(chat.id, "pr-ana-lopez")
    }

    @Test
    fun starsAreSentAsTheReview() {
        val id = consultationOfLoggedInPatient()
        val ratings = open<Activity>(application.createConsultationRatingIntent(id))
        ratings.findViewById<RatingBar>(R.id.rating_bar)!!.rating = 4f
        // Submit is polled until enabled after the rating is set. The backend accepts only 1 to 5
        // stars and stores the posted body as the review, so 4 comes back as stars.
        waitFor { ratings.findViewById<View>(R.id.submit_button)!!.isEnabled }
        ratings.findViewById<View>(R.id.submit_button)!!.performClick()
        waitFor { ratings.isFinishing }
        assertEquals(4, backend.consultations.getValue(id).review!!.int("stars"))
    }

    @Test
    fun skipClosesWithoutReview() {
        val id = consultationOfLoggedInPatient()
        val ratings = open<Activity>(application.createConsultationRatingIntent(id))
        ratings.findViewById<View>(R.id.skip_button)!!.performClick()
        // Checked without waiting: skipping finishes within the click and posts nothing, so review
        // stays null.
        assertTrue(ratings.isFinishing)
        assertNull(backend.consultations.getValue(id).review)
    }
}
