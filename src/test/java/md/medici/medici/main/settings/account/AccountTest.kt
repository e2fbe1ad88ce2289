/*
 * Drives the account screen reached from the settings tab and checks each edit against both the
 * backend profile and the screen. openAccount opens settings, waits for the patient's name before
 * tapping the account row, then waits until the account screen shows EMAIL. type waits for a field
 * before filling it, since the edit fields appear only after their row is tapped. Each test opens
 * the screen, edits one value and saves with R.id.button. The password test then signs out from
 * the kept MainActivity and logs in again with the new password.
 */
package md.medici.medici.main.settings.account

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.medici.R
import md.medici.backend.str
import md.medici.medici.boarding.start.StartActivity
import md.medici.medici.main.MainActivity
import md.medici.medici.main.settings.SettingsAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account screen from the settings menu; e-mail, phone and password changed on the backend. */
@RunWith(RobolectricTestRunner::class)
class AccountTest : SettingsAppTest() {

    /**
     * Kept from openAccount so changedPasswordLogsIn can sign out from the settings tab after the
     * account screen is finished.
     */
    private lateinit var main: MainActivity

    private fun openAccount(): Activity {
        main = openSettings()
        waitFor { main.texts().contains("Ann Lee") }
        main.click(R.id.account_button)
        return openNext<Activity>(main).also { account -> waitFor { account.texts().contains(EMAIL) } }
    }

    private fun Activity.type(id: Int, text: String) {
        // The wait matters because the field exists only once its row is tapped, and the !! below
        // would throw on a missing view.
        waitFor { findViewById<EditText>(id)?.isShown == true }
        findViewById<EditText>(id)!!.setText(text)
    }

    @Test
    fun editEmailSavesIt() {
        val account = openAccount()
        account.click(R.id.email_button)
        account.type(R.id.email_edit_text, "ann.lee@example.org")
        account.click(R.id.button)
        waitFor { profile().str("email") == "ann.lee@example.org" }
        // The edit field leaving the view tree shows that the screen went back from editing to
        // display.
        waitFor { account.findViewById<View>(R.id.email_edit_text) == null }
        waitFor { account.texts().contains("ann.lee@example.org") }
    }

    @Test
    fun invalidEmailIsNotSent() {
        val account = openAccount()
        account.click(R.id.email_button)
        account.type(R.id.email_edit_text, "ann.lee@")
        account.click(R.id.button)
        waitFor { account.findViewById<View>(R.id.snackbar_text) != null }
        // The snackbar is the only sign of the refusal; the backend address must still be the one
        // registered.
        assertEquals(EMAIL, profile().str("email"))
    }

    @Test
    fun editPhoneSavesIt() {
        val account = openAccount()
        account.click(R.id.phone_button)
        account.type(R.id.phone_edit_text, "2025550143")
        // Save is clicked only after the typed number has enabled it.
        waitFor { account.findViewById<View>(R.id.button)!!.isEnabled }
        account.click(R.id.button)
        // Only the digits are compared, and only as a suffix, so a stored value with separators or
        // a leading country code still matches.
        waitFor { profile().str("phone")?.filter { it.isDigit() }?.endsWith("2025550143") == true }
        waitFor { account.findViewById<View>(R.id.phone_edit_text) == null }
    }

    @Test
    fun changedPasswordLogsIn() {
        val account = openAccount()
        account.clickText("Change password")
        account.type(R.id.old_password_edit_text, PASSWORD)
        account.type(R.id.password_edit_text, "NewSecret456")
        account.type(R.id.repeat_password_edit_text, "NewSecret456")
        waitFor { account.findViewById<View>(R.id.button)!!.isEnabled }
        account.click(R.id.button)
        // The dialog raised by the save is confirmed before the account screen is closed.
        confirmDialog()
        account.finish()

        main.click(R.id.signout_button)
        confirmDialog()
        val start = openNext<StartActivity>(main)
        start.click(R.id.log_in_button)
        val login = openNext<Activity>(start)
        login.logIn(EMAIL, "NewSecret456")
        // Success means the login screen's next started activity is MainActivity.
        assertEquals(MainActivity::class.java.name, nextStarted(login).component!!.className)
    }
}
