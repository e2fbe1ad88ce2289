/*
 * Drives the insurance cards screen from settings: the list, the add form with its provider
 * search, and a saved card's read-only view with delete. cards() reads the patient's card map
 * directly from the backend, so each test checks what was saved as well as what is shown. Adding
 * goes through a search activity, whose result is passed back with returnResult before the rest of
 * the form is filled. The viewing test starts from two cards posted through the patient API.
 */
package md.medici.medici.main.settings.insuranceCards

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.medici.R
import md.medici.backend.str
import md.medici.medici.main.settings.SettingsAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** AC1, AC2, AD1, AD2, AE1: insurance cards from the settings menu: list, add with the US provider search, view, delete. */
@RunWith(RobolectricTestRunner::class)
class InsuranceCardsTest : SettingsAppTest() {

    private fun openCards(): Activity {
        val main = openSettings()
        waitFor { main.texts().contains("Ann Lee") }
        main.click(R.id.insurance_button)
        return openNext<Activity>(main).also { cards -> waitFor { cards.texts().contains("Add insurance card") } }
    }

    /**
     * The map is read fresh on each call, so the waitFor checks below see new saves and deletions.
     */
    private fun cards() = backend.users.getValue(uid).insuranceCards

    @Test
    fun addCardWithProviderSearch() {
        val cards = openCards()
        cards.clickText("Add insurance card")
        // A new card has nothing to delete.
        waitFor { cards.findViewById<View>(R.id.insurance_provider_edit_text)?.isShown == true }
        // The delete button is part of the form but hidden, so the !! does not fail here.
        waitFor { !cards.findViewById<View>(R.id.delete_button)!!.isShown }
        cards.click(R.id.insurance_provider_edit_text)
        // Tapping the provider field starts the search screen instead of accepting typed text.
        val intent = nextStarted(cards)
        val search = open<Activity>(intent)
        // Typing narrows the results, and the next click picks from them.
        search.findViewById<EditText>(R.id.search_text)!!.setText("blue")
        search.clickText("BlueCare PPO")
        returnResult(cards, intent, search)
        waitFor { cards.findViewById<EditText>(R.id.insurance_provider_edit_text)!!.text.toString() == "BlueCare PPO" }
        cards.findViewById<EditText>(R.id.member_id_edit_text)!!.setText("MBR-123")
        // The date is entered as month/day/year, and the backend receives it as 1990-04-05.
        cards.findViewById<EditText>(R.id.dob_edit_text)!!.setText("04/05/1990")
        waitFor { cards.findViewById<View>(R.id.button)!!.isEnabled }
        cards.click(R.id.button)

        waitFor { cards().isNotEmpty() }
        val card = cards().values.single()
        // The provider's display name in the form is saved as its plan id.
        assertEquals("plan-bluecare", card.str("insurancePlanId"))
        assertEquals("MBR-123", card.str("insurancePolicyId"))
        assertEquals("1990-04-05", card.str("birthdate"))
        // After saving, the form closes (its member id field leaves the view) and the list shows
        // the provider.
        waitFor { cards.texts().contains("BlueCare PPO") && cards.findViewById<View>(R.id.member_id_edit_text) == null }
    }

    @Test
    fun viewCardThenDeleteIt() {
        register(EMAIL, PASSWORD)
        api("POST", "patients/current/insurance", """{"insurancePlanId":"plan-sunhealth","insurancePolicyId":"SUN-9","birthdate":"1990-04-05"}""")
        api("POST", "patients/current/insurance", """{"insurancePlanId":"plan-medicare","insurancePolicyId":"MED-7","birthdate":"1990-04-05"}""")
        val cards = openCards()
        waitFor { cards.texts().containsAll(listOf("SunHealth HMO", "Medicare Part B")) }
        cards.clickText("SunHealth HMO")
        waitFor { cards.findViewById<EditText>(R.id.member_id_edit_text)?.text?.toString() == "SUN-9" }
        // A saved card opens read-only, with its member id field disabled.
        assertTrue(!cards.findViewById<EditText>(R.id.member_id_edit_text)!!.isEnabled)
        cards.click(R.id.delete_button)
        confirmDialog()
        waitFor { cards().size == 1 }
        // Only the card that was not deleted remains.
        assertEquals("MED-7", cards().values.single().str("insurancePolicyId"))
        waitFor { cards.texts().contains("Medicare Part B") && !cards.texts().contains("SunHealth HMO") }
    }
}
