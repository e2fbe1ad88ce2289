/*
 * Tests choosing the profile address in AddressActivity, either from search results or by hand,
 * and the refusal of an incomplete address. Places and the Geocoder are seeded first, and the
 * profile's address button starts the address screen. When a screen finishes, returnTo carries it
 * back along the request that opened it, through the manual-entry screen too when that is used.
 * Success is read from the patient's location on the backend, which stores street number and
 * street as separate fields.
 */
package md.medici.medici.main.address

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.libraries.places.api.Places
import com.medici.R
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import md.medici.medici.AppTest
import md.medici.medici.GeocoderStandIn
import md.medici.medici.addPlace
import md.medici.medici.openProfile
import md.medici.medici.patientOnBackend
import md.medici.medici.returnTo
import md.medici.medici.tapAndFollow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile's address chosen through Places or entered by hand, saved on the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GeocoderStandIn::class])
class AddressTest : AppTest() {

    @After
    fun forgetPlaces() = Places.clearPlaces()

    @Test
    fun placePickedFromSearchIsSaved() {
        // Both seeded places contain the word street, so one query returns both. Each place also
        // has a Geocoder address supplying number, street, city, state and zip.
        addPlace("p-valencia", "900 Valencia Street", 37.7569, -122.4212, GeocoderStandIn.address("900", "Valencia Street", "San Francisco", "California", "94110", 37.7569, -122.4212))
        addPlace("p-mission", "2800 Mission Street", 37.7516, -122.4184, GeocoderStandIn.address("2800", "Mission Street", "San Francisco", "California", "94110", 37.7516, -122.4184))
        val profile = openProfile()
        val request = tapAndFollow(profile, R.id.address_button)
        val address = open<AddressActivity>(request)

        address.findViewById<EditText>(R.id.search_text)!!.setText("street")
        waitFor { address.findViewById<View>(R.id.location_search_result_1) != null }
        // The result at index 1 must be the second place, so tapping index 0 picks the first one.
        assertEquals("2800 Mission Street", address.findViewById<View>(R.id.location_search_result_1)!!.findViewById<TextView>(R.id.first_line_text_view)!!.text.toString())
        address.findViewById<View>(R.id.location_search_result_0)!!.performClick()
        waitFor { address.isFinishing }
        // The finished address screen is handed back to the profile under the intent that started
        // it, and the backend is polled after that.
        address.returnTo(profile, request)

        waitFor { patientOnBackend().location()?.get("street")?.jsonPrimitive?.content == "Valencia Street" }
        // The seeded zip 94110 comes back as postalCode.
        assertEquals("94110", patientOnBackend().location()!!["postalCode"]!!.jsonPrimitive.content)
    }

    @Test
    fun addressEnteredByHandIsSaved() {
        GeocoderStandIn.addAddress(GeocoderStandIn.address(null, null, "San Francisco", "CA", "94110", 37.7599, -122.4148))
        val profile = openProfile()
        val request = tapAndFollow(profile, R.id.address_button)
        val address = open<AddressActivity>(request)
        waitFor { address.findViewById<View>(R.id.address_button) != null }
        // The manual-entry link is the text view inside the address_button row, so that inner view
        // is the one clicked.
        address.findViewById<View>(R.id.address_button)!!.findViewById<View>(R.id.text_view)!!.performClick()
        val manualRequest = nextStarted(address)
        val manual = open<Activity>(manualRequest)

        manual.fillAddress("1010 Valencia Street", "San Francisco", "CA", "94110")
        manual.findViewById<View>(R.id.button)!!.performClick()
        waitFor { manual.isFinishing }
        // Results return in the reverse order of the starts: first manual entry into the address
        // screen, then the finished address screen into the profile.
        manual.returnTo(address, manualRequest)
        waitFor { address.isFinishing }
        address.returnTo(profile, request)

        waitFor { patientOnBackend().location()?.get("street")?.jsonPrimitive?.content == "Valencia Street" }
        assertEquals("1010", patientOnBackend().location()!!["streetNumber"]!!.jsonPrimitive.content)
    }

    @Test
    fun incompleteAddressIsRefused() {
        GeocoderStandIn.addAddress(GeocoderStandIn.address(null, null, "San Francisco", "CA", "94110", 37.7599, -122.4148))
        // Opened directly with an explicit intent, so no profile or address screen lies behind it.
        val manual = open<Activity>(Intent(application, md.medici.medici.main.address.manualAddress.ManualAddressActivity::class.java))

        // The line has no house number, yet fillAddress still sees the button enabled. The refusal
        // therefore comes only on click, as a snackbar, and the screen stays open.
        manual.fillAddress("Valencia Street", "San Francisco", "CA", "94110")
        manual.findViewById<View>(R.id.button)!!.performClick()
        waitFor { manual.findViewById<View>(R.id.snackbar_text) != null }
        assertEquals(application.getString(R.string.address_not_full), manual.findViewById<TextView>(R.id.snackbar_text)!!.text.toString())
        assertFalse(manual.isFinishing)
    }

    private fun Activity.fillAddress(line: String, city: String, state: String, zip: String) {
        findViewById<EditText>(R.id.address_first_line_edit_text)!!.setText(line)
        findViewById<EditText>(R.id.city_edit_text)!!.setText(city)
        findViewById<EditText>(R.id.state_edit_text)!!.setText(state)
        findViewById<EditText>(R.id.zip_code_edit_text)!!.setText(zip)
        // Every caller clicks after this returns, so the button is known to be enabled before the
        // click.
        waitFor { findViewById<View>(R.id.button)!!.isEnabled }
    }

    /**
     * Returns null when the patient has no location or it is not a JSON object, so the safe-call
     * polls above keep waiting instead of throwing.
     */
    private fun JsonObject.location(): JsonObject? = (get("location") as? JsonObject)
}
