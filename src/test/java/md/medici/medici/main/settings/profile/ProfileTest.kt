/*
 * Edits the user's profile from the settings screen and checks both the shown values and the
 * backend's stored profile fields, read with profile(). openProfile waits for the loaded name so
 * that each test starts from data fetched from the backend. The name is edited in a form on the
 * same screen. The birthday and gender are edited in dialogs, found with
 * ShadowDialog.getLatestDialog and closed with confirmDialog. The birthday field is typed
 * month/day/year and stored as year-month-day.
 */
package md.medici.medici.main.settings.profile

import android.app.Activity
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.medici.R
import md.medici.backend.str
import md.medici.medici.main.settings.SettingsAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The profile from the settings menu; name, birthday and gender saved to the backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : SettingsAppTest() {

    /**
     * Both name parts must show before any edit, or an edit could race the initial load and be
     * overwritten.
     */
    private fun openProfile(): Activity = openFromSettings<Activity>("View profile").also { profile ->
        waitFor { profile.texts().containsAll(listOf("Ann", "Lee")) }
    }

    @Test
    fun editNameSavesIt() {
        val profile = openProfile()
        // The edit form opens on the same activity, so the test waits for its first-name field to
        // be shown.
        profile.click(R.id.user_name_button)
        waitFor { profile.findViewById<EditText>(R.id.first_name_edit_text)?.isShown == true }
        profile.findViewById<EditText>(R.id.first_name_edit_text)!!.setText("Anna")
        profile.findViewById<EditText>(R.id.last_name_edit_text)!!.setText("Leigh")
        profile.click(R.id.button)
        // The form's fields disappearing marks the save as finished, and only then is the backend
        // read.
        waitFor { profile.findViewById<EditText>(R.id.first_name_edit_text) == null }
        assertEquals("Anna", profile().str("firstname"))
        assertEquals("Leigh", profile().str("lastname"))
        waitFor { profile.texts().containsAll(listOf("Anna", "Leigh")) }
    }

    @Test
    fun editBirthdaySavesIt() {
        val profile = openProfile()
        profile.click(R.id.birthday_button)
        // The dialog may not exist yet when polling starts; the safe call keeps the poll from
        // throwing.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.dob_edit_text) != null }
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.dob_edit_text)!!.setText("04/05/1990")
        confirmDialog()
        waitFor { profile.texts().contains("04/05/1990") }
        // The field is typed 04/05/1990 and stored as 1990-04-05, so the month comes first and the
        // day second.
        assertEquals("1990-04-05", profile().str("birthdate"))
    }

    @Test
    fun leapDayTypedBeforeYearIsKept() {
        val profile = openProfile()
        profile.click(R.id.birthday_button)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.dob_edit_text) != null }
        // Each digit is appended on its own and the main looper is idled after it, so the field's
        // formatting runs after every keystroke as it does when a user types. The slashes in the
        // expected text come from the field, since only digits are appended.
        val dob = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.dob_edit_text)!!
        // Day 29 of February, typed before the year, stays 29 once the leap year is typed.
        "02292024".forEach { dob.append(it.toString()); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals("02/29/2024", dob.text.toString())
    }

    @Test
    fun editGenderSavesIt() {
        val profile = openProfile()
        profile.click(R.id.gender_button)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 1, 1) }
        // Position 1 of the gender list is clicked before confirming; the screen is then expected
        // to show Female.
        confirmDialog()
        waitFor { profile.texts().contains("Female") }
        assertEquals("1", profile().str("gender")) // female, as the app writes it
    }
}
