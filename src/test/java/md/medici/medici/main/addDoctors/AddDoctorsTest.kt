/*
 * Tests the add-doctors screen, opened as a fragment container from the main screen. The Geocoder
 * is shadowed, and the Places fake is seeded per test and cleared after each one. One test lists
 * recommendations for a patient registered in California. The other searches by name in a city
 * picked from suggestions, then acts on the result rows: Add sends an invitation and marks the row
 * pending, while Message opens a chat with a connected doctor.
 */
package md.medici.medici.main.addDoctors

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.medici.R
import md.medici.medici.GeocoderStandIn
import md.medici.medici.chat.ChatActivity
import md.medici.medici.main.MainActivity
import md.medici.medici.main.MainTest
import md.medici.medici.main.contactProfile.doctor.DoctorProfileActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Doctors recommended for the patient's state, and found by name in a city picked through Places. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GeocoderStandIn::class])
class AddDoctorsTest : MainTest() {

    /**
     * Places seeded by search stay in the Places fake until cleared, so each test starts with
     * none.
     */
    @After
    fun forgetPlaces() = Places.clearPlaces()

    private fun MainActivity.openAddDoctors(): Activity =
        open(FragmentContainerActivity.createIntent(this, FragmentContainerActivityStartItem.ADD_DOCTORS))

    /** The shown row of [list] with a text that holds [text]. */
    private fun rowOf(list: RecyclerView, text: String): View {
        var row: View? = null
        // Only rows currently laid out are searched. A row matches when any of its shown texts
        // contains text as a substring, unlike rowWith, which needs an exact text.
        waitFor { row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.texts().any { t -> text in t } }; row != null }
        return row!!
    }

    /** Types [name] and picks San Francisco from the city suggestions, then searches; returns the results screen. */
    private fun Activity.search(name: String): Activity {
        // The city is seeded in Places as a locality for the country us, and in the Geocoder with
        // the same coordinates.
        Places.addPlace(Place.builder().setId("p-sf").setName("San Francisco").setAddress("San Francisco, CA, USA")
            .setLatLng(LatLng(37.7749, -122.4194)).setTypes(listOf(Place.Type.LOCALITY)).build(), "us")
        GeocoderStandIn.addAddress(GeocoderStandIn.address(null, null, "San Francisco", "California", "94103", 37.7749, -122.4194))
        findViewById<EditText>(R.id.provider_name_edit_text)!!.setText(name)
        // The city field is focused before only a prefix is typed, and the matching suggestion row
        // is then waited for.
        findViewById<EditText>(R.id.city_edit_text)!!.apply { requestFocus(); setText("San Fr") }
        rowOf(findViewById(R.id.city_recycler_view)!!, "San Francisco, CA").performClick()
        waitFor { findViewById<View>(R.id.search_button)!!.isEnabled }
        // Picking the suggestion labelled with the full address leaves only the city name in the
        // field.
        assertEquals("San Francisco", findViewById<EditText>(R.id.city_edit_text)!!.text.toString())
        findViewById<View>(R.id.search_button)!!.performClick()
        val intent = nextStarted(this)
        // Search must open the container on DOCTORS_SEARCH, and the results screen is opened from
        // that intent.
        assertEquals(FragmentContainerActivityStartItem.DOCTORS_SEARCH, intent.getSerializableExtra("ARG_START_ITEM"))
        return open(intent)
    }

    @Test
    fun recommendedDoctorOpensItsProfile() {
        val screen = logInToMain(state = "California").openAddDoctors()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The list must show its recommendation heading before any row is looked for.
        waitFor { "Recommended for you" in list.texts() }
        rowOf(list, "Dr. Ana Lopez").performClick()
        assertEquals(DoctorProfileActivity::class.java.name, nextStarted(screen).component!!.className)
    }

    @Test
    fun doctorsFoundByNameAreAddedOrMessaged() {
        register(email, "Secret123")
        // The patient is connected to the second doctor before login, so that doctor's row offers
        // the Message button.
        backend.requestConnection("pr-ben-carter", userId)
        backend.replyToConnection(userId, "pr-ben-carter", true)
        val login = openLogin()
        login.logIn(email, "Secret123")
        // The query Dr. is expected to bring both doctors into the one result list.
        val results = open<MainActivity>(nextStarted(login)).openAddDoctors().search("Dr.")
        val list = results.findViewById<RecyclerView>(R.id.recycler_view)!!

        rowOf(list, "Dr. Ana Lopez").findViewById<View>(R.id.add_button)!!.performClick()
        waitFor { backend.linkOf(userId, "pr-ana-lopez") == "invitation_sent" }
        // The row is found again after the backend records the invitation, and only then is its
        // pending view checked.
        waitFor { rowOf(list, "Dr. Ana Lopez").findViewById<View>(R.id.pending_view)!!.isShown }

        val message = rowOf(list, "Dr. Ben Carter").findViewById<View>(R.id.message_button)!!
        waitFor { message.isShown }
        message.performClick()
        // A backend chat with the doctor as a member must exist before the chat screen is
        // expected.
        waitFor { backend.chatIdsOf(userId).any { "pr-ben-carter" in backend.membersOf(it) } }
        assertEquals(ChatActivity::class.java.name, nextStarted(results).component!!.className)
    }
}
