/*
 * Drives the pet-profile screen opened from settings and checks both the screen and the backend's
 * stored pet records. Each test first sets up data: it registers the account, then either suggests
 * a pet through the backend or creates one through the API. It then opens the screen with
 * openPets, acts on its views and polls with waitFor until the backend map and the screen agree.
 * Suggested pets carry an owner link whose linkStatus moves to accepted or rejected. The user's
 * own pets are created through the add form and removed with a confirmed delete.
 */
package md.medici.medici.main.settings.pet

import android.app.Activity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import com.medici.R
import md.medici.backend.objects
import md.medici.backend.str
import md.medici.medici.data.dto.pet.GenderCode
import md.medici.medici.data.dto.pet.PetType
import md.medici.medici.main.settings.SettingsAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** AF1-AF5, AG1, AH1: pet profiles from the settings menu: list, accept, reject with a reason, add, delete. */
@RunWith(RobolectricTestRunner::class)
class PetProfilesTest : SettingsAppTest() {

    /**
     * Waits for the profile name on the settings screen so that the tap lands on a loaded screen.
     * It then waits for the add label, which marks the pets screen as ready.
     */
    private fun openPets(): Activity {
        val main = openSettings()
        waitFor { main.texts().contains("Ann Lee") }
        main.click(R.id.pet_profiles_button)
        return openNext<Activity>(main).also { pets -> waitFor { pets.texts().contains("Add pet profile") } }
    }

    /**
     * The !! fails the test at once if the backend holds no user id for EMAIL after registering.
     */
    private fun registered(): String {
        register(EMAIL, PASSWORD)
        return backend.userIdOf(EMAIL)!!
    }

    /**
     * single() throws when the pet has zero or several owners, so this only fits pets with exactly
     * one owner link.
     */
    private fun statusOf(petId: String) = backend.pets.getValue(petId).objects("owners").single().str("linkStatus")

    /** Picks the [position]th entry of a drop-down field, as a tap on it does. */
    private fun AutoCompleteTextView.pick(position: Int) =
        onItemClickListener!!.onItemClick(ListView(context), this, position, position.toLong())

    @Test
    fun acceptSuggestedPet() {
        // The pet created through the API is expected to have no accept button, so the tap on
        // accept_button targets the suggested pet.
        val owner = registered()
        val rex = backend.suggestPet(owner, "Rex", "dog", "male", "2020-03-01")
        api("POST", "pets", """{"name":"Mia","genderCode":"female","dateOfBirth":"2019-06-01","typeCode":"cat"}""")
        val pets = openPets()
        waitFor { pets.texts().containsAll(listOf("Mia", "Rex")) }
        pets.click(R.id.accept_button)
        // The backend is checked first, then the screen: the accepted link must be stored, and the
        // row must lose its accept button.
        waitFor { statusOf(rex) == "accepted" }
        waitFor { pets.findViewById<View>(R.id.accept_button) == null }
    }

    @Test
    fun rejectSuggestedPetWithAReason() {
        // Rejecting opens a separate screen for the reason, so the test waits until its input is
        // shown before typing.
        val rex = backend.suggestPet(registered(), "Rex", "dog", "male", "2020-03-01")
        val pets = openPets()
        pets.click(R.id.reject_button)
        val why = openNext<Activity>(pets)
        waitFor { why.findViewById<EditText>(R.id.reason_input)?.isShown == true }
        why.findViewById<EditText>(R.id.reason_input)!!.setText("Not my dog")
        why.click(R.id.button)
        // Finishing the reason screen signals that the rejection was sent, so the backend values
        // can be asserted without polling.
        waitFor { why.isFinishing }
        assertEquals("rejected", statusOf(rex))
        assertEquals("Not my dog", backend.pets.getValue(rex).objects("owners").single().str("rejectionReason"))
    }

    @Test
    fun addPet() {
        val pets = openPets()
        pets.clickText("Add pet profile")
        // The add form opens inside the same screen, so the name field is looked up on pets rather
        // than on a new activity.
        waitFor { pets.findViewById<EditText>(R.id.name_edit_text)?.isShown == true }
        pets.findViewById<EditText>(R.id.name_edit_text)!!.setText("Bella")
        // pick passes the enum's index as the row position, so this expects the drop-down to list
        // PetType values in declaration order.
        pets.findViewById<AutoCompleteTextView>(R.id.type_edit_text)!!.pick(PetType.values().indexOf(PetType.DOG))
        pets.findViewById<AutoCompleteTextView>(R.id.sex_edit_text)!!.pick(GenderCode.values().indexOf(GenderCode.SPAYED_FEMALE))
        // The backend later holds 2021-02-03, so this field reads month first: 02/03/2021 is
        // February 3.
        pets.findViewById<EditText>(R.id.dob_edit_text)!!.setText("02/03/2021")
        pets.findViewById<EditText>(R.id.breed_edit_text)!!.setText("Beagle")
        // Clicking before the save button is enabled would do nothing, so the test waits for the
        // form to be accepted as complete.
        waitFor { pets.findViewById<View>(R.id.button)!!.isEnabled }
        pets.click(R.id.button)
        waitFor { backend.pets.isNotEmpty() }
        // single() also proves that exactly one pet was created.
        val bella = backend.pets.values.single()
        assertEquals("Bella", bella.str("name"))
        assertEquals("dog", bella.str("typeCode"))
        assertEquals("spayed_female", bella.str("genderCode"))
        assertEquals("2021-02-03", bella.str("dateOfBirth"))
        // Both the new row and the closed form are required, so a form left open with a stale list
        // does not pass.
        waitFor { pets.texts().contains("Bella") && pets.findViewById<View>(R.id.name_edit_text) == null }
    }

    @Test
    fun deletePet() {
        // The returned id is not needed here; the pet below is created through the API after
        // registering.
        registered()
        api("POST", "pets", """{"name":"Mia","genderCode":"female","dateOfBirth":"2019-06-01","typeCode":"cat"}""")
        val pets = openPets()
        pets.clickText("Mia")
        pets.click(R.id.delete_button)
        // The delete asks for confirmation; the pet must then leave the backend first and the list
        // second.
        confirmDialog()
        waitFor { backend.pets.isEmpty() }
        waitFor { !pets.texts().contains("Mia") }
        assertTrue(pets.texts().contains("Add pet profile"))
    }
}
