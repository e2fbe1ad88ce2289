/*
 * Tests the pharmacy picker under Robolectric. From the profile, a zip and then a name narrow the
 * backend's search to one pharmacy. Tapping that result finishes the picker, and the choice is
 * saved for the patient on the backend. A zip shorter than five digits searches nothing. Results
 * show as views with numbered ids, so whether the second result exists tells if more than one is
 * listed.
 */
package md.medici.medici.main.pharmacy

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.medici.R
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import md.medici.medici.AppTest
import md.medici.medici.openProfile
import md.medici.medici.patientOnBackend
import md.medici.medici.returnTo
import md.medici.medici.tapAndFollow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile's pharmacy chosen by zip and name from the backend's search, saved on the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp") // the profile's pharmacy row laid out
class PharmacyTest : AppTest() {

    @Test
    fun pharmacyFoundByZipAndNameIsSaved() {
        val profile = openProfile()
        // The intent the tap started is kept to open the picker and later to hand its result back
        // to the profile.
        val request = tapAndFollow(profile, R.id.pharmacy_text)
        val pharmacy = open<PharmacyActivity>(request)

        pharmacy.findViewById<EditText>(R.id.zip_text)!!.setText("94110")
        // A zip alone lists several pharmacies, so a second result view appears.
        waitFor { pharmacy.findViewById<View>(R.id.location_search_result_1) != null }
        pharmacy.findViewById<EditText>(R.id.search_text)!!.setText("valencia")
        // Adding the name narrows the results until the second result view is gone.
        waitFor { pharmacy.findViewById<View>(R.id.location_search_result_1) == null }
        assertEquals("Valencia Drugs", pharmacy.row(R.id.location_search_result_0))
        pharmacy.findViewById<View>(R.id.location_search_result_0)!!.performClick()
        waitFor { pharmacy.isFinishing }
        // The picker's result goes back to the profile, which then saves the choice on the
        // backend.
        pharmacy.returnTo(profile, request)

        // The pharmacy field is read with as?, so a missing or non-object value keeps the wait
        // going until the name matches.
        waitFor { (patientOnBackend()["pharmacy"] as? JsonObject)?.get("name")?.jsonPrimitive?.content == "Valencia Drugs" }
    }

    @Test
    fun shortZipSearchesNothing() {
        val pharmacy = open<PharmacyActivity>(PharmacyActivity.createIntent(application, null))
        // Four digits is one short of the five-digit zip used above, so no search may run.
        pharmacy.findViewById<EditText>(R.id.zip_text)!!.setText("9411")
        pharmacy.findViewById<EditText>(R.id.search_text)!!.setText("valencia")
        // The sleep and the immediately true wait give any delayed search time to run, so an empty
        // adapter shows that none was made.
        Thread.sleep(600)
        waitFor { true }
        assertEquals(0, pharmacy.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount)
        assertNull(pharmacy.findViewById<View>(R.id.location_search_result_0))
    }

    /**
     * Reads the first line of text in the result view with this id.
     */
    private fun PharmacyActivity.row(id: Int) =
        findViewById<View>(id)!!.findViewById<TextView>(R.id.first_line_text_view)!!.text.toString()
}
