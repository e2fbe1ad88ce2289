/*
 * Opens the profile, taps the gender button and uses the AlertDialog that appears. Choosing list
 * position 1 and confirming should store gender "1" on the backend, while cancelling should leave
 * the stored value as it was.
 */
package md.medici.medici.genderPicker

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.medici.R
import kotlinx.serialization.json.jsonPrimitive
import md.medici.medici.AppTest
import md.medici.medici.openProfile
import md.medici.medici.patientOnBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The gender picker of the profile; the gender chosen is saved on the backend, a cancel changes nothing. */
@RunWith(RobolectricTestRunner::class)
class GenderPickerTest : AppTest() {

    @Test
    fun chosenGenderIsSaved() {
        val profile = openProfile()
        val dialog = profile.openGenderPicker()
        // Selects the item at position 1 with id 1.
        dialog.listView.performItemClick(dialog.listView, 1, 1)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { patientOnBackend()["gender"]?.jsonPrimitive?.content == "1" }
    }

    @Test
    fun cancelKeepsTheGender() {
        val profile = openProfile()
        // Kept as a JSON element, so an absent gender (null) is also compared correctly.
        val before = patientOnBackend()["gender"]
        val dialog = profile.openGenderPicker()
        dialog.listView.performItemClick(dialog.listView, 1, 1)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The dialog must close before reading, so that a save triggered by the cancel would
        // already be visible.
        waitFor { !dialog.isShowing }
        assertEquals(before, patientOnBackend()["gender"])
    }

    private fun android.app.Activity.openGenderPicker(): AlertDialog {
        // The button appears only after the profile screen has loaded.
        waitFor { findViewById<View>(R.id.gender_button) != null }
        findViewById<View>(R.id.gender_button)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }
}
