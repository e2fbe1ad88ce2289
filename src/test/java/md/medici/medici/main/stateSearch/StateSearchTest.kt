/*
 * Exercises the state search screen: typed filtering, the not-found row, and the first row, which
 * resolves the current location. Each case is judged by the state that the screen hands back as
 * its result. The location is fed through LocationServices.setLocation and the geocoder shadow
 * listed in @Config, and it is cleared after every test. Rows are read by walking the recycler
 * view's children and collecting the text of every TextView inside them.
 */
package md.medici.medici.main.stateSearch

import android.Manifest
import android.app.Activity
import android.location.Location
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.google.android.gms.location.LocationServices
import com.medici.R
import md.medici.medici.AppTest
import md.medici.medici.GeocoderStandIn
import md.medici.medici.PickerSteps
import md.medici.medici.data.dto.StateCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The state search filters the states, returns the one picked, or the state of the current location. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GeocoderStandIn::class])
class StateSearchTest : AppTest() {

    /**
     * Clears the location a test set, so the next test does not inherit it.
     */
    @After
    fun noLocation() = LocationServices.setLocation(null)

    @Test
    fun filteredStateIsReturned() {
        val search = openStateSearch()
        search.findViewById<SearchView>(R.id.search_view)!!.setQuery("new", false)
        // Checks that New York appears and that California is gone, which proves the list was
        // filtered and not merely loaded.
        waitFor { search.rowTexts().contains("New York (NY)") && !search.rowTexts().contains("California (CA)") }
        assertTrue(search.rowTexts().containsAll(listOf("New Jersey (NJ)", "New Mexico (NM)", "New Hampshire (NH)")))
        search.row("New York (NY)").performClick()
        // returnedState also asserts RESULT_OK, so a click that set no result fails here.
        assertEquals(StateCode.NY, search.returnedState())
    }

    @Test
    fun unknownStateShowsNotFound() {
        val search = openStateSearch()
        search.findViewById<SearchView>(R.id.search_view)!!.setQuery("Atlantis", false)
        // The not-found text is compared with the app's own string resource, so a translation
        // change does not break the test.
        waitFor { search.rowTexts().contains(application.getString(R.string.state_not_found)) }
    }

    @Test
    fun currentLocationGivesItsState() {
        // Registers a New York address at the same coordinates as the location set next; the test
        // expects NY back from the current-location row.
        GeocoderStandIn.addAddress(GeocoderStandIn.address("350", "8th Avenue", "New York", "New York", "10001", 40.7506, -73.9972))
        LocationServices.setLocation(Location("fused").apply { latitude = 40.7506; longitude = -73.9972 })
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val search = openStateSearch()
        search.currentLocationRow().performClick()
        // The screen finishes itself once it has a state, so the result is read only after that.
        waitFor { search.isFinishing }
        assertEquals(StateCode.NY, search.returnedState())
    }

    @Test
    fun withoutLocationPermissionTheStateComesFromTheIp() {
        // The coordinates set here lie in New York, yet CA is expected, so with fine location
        // denied the state must not come from these coordinates.
        LocationServices.setLocation(Location("fused").apply { latitude = 40.7506; longitude = -73.9972 })
        shadowOf(application).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val search = openStateSearch()
        search.currentLocationRow().performClick()
        waitFor { search.isFinishing }
        assertEquals(StateCode.CA, search.returnedState())
    }

    /** Logs in, then opens the state search as the home tab's state picker does. */
    private fun openStateSearch(): Activity {
        // The search is opened only after login completes, so it runs with a session.
        register(PickerSteps.EMAIL, PickerSteps.PASSWORD)
        val login = openLogin()
        login.logIn(PickerSteps.EMAIL, PickerSteps.PASSWORD)
        // The started intent is not used; this only waits until login has moved on.
        nextStarted(login)
        val search = open<Activity>(StateSearchActivity.createIntent(application))
        // A state row showing means the list has loaded before any query is typed.
        waitFor { search.rowTexts().contains("Alabama (AL)") }
        return search
    }

    /**
     * A recycler view holds child views only for rows it has laid out, so off-screen rows are not
     * in this list.
     */
    private fun Activity.rows(): List<View> {
        val list = findViewById<ViewGroup>(R.id.recycler_view)!!
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Walks the view tree depth first; views that are neither text nor groups contribute nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun Activity.rowTexts() = rows().flatMap { it.texts() }

    /**
     * first throws if no row contains the text, which fails the test with no click made.
     */
    private fun Activity.row(text: String) = rows().first { it.texts().contains(text) }

    /**
     * The current-location entry is expected as the first row of the list.
     */
    private fun Activity.currentLocationRow() = rows().first()

    /**
     * The state is read from the extra keyed by StateCode's simple class name; a missing extra
     * makes the cast fail.
     */
    private fun Activity.returnedState(): StateCode {
        assertEquals(Activity.RESULT_OK, shadowOf(this).resultCode)
        return shadowOf(this).resultIntent.getSerializableExtra(StateCode::class.java.simpleName) as StateCode
    }
}
