/*
 * Opens the activation codes screen from settings and enters codes through
 * EnterActivationCodeActivity. enter taps the "Activation code" row, opens the started intent,
 * types the code and submits it. It returns the intent together with the activity so that a test
 * can pass the result back with returnResult. The accepted-code test checks the backend's used
 * codes and USD credit, the list, and the code's detail dialog. The unknown-code test checks that
 * the entry screen stays open and shows its error.
 */
package md.medici.medici.main.settings.activationCodes

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.medici.R
import md.medici.medici.main.settings.SettingsAppTest
import md.medici.medici.main.settings.activationCodes.enterActivationCode.EnterActivationCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** AA1-AA3, AB1: activation codes from the settings menu; a code entered is used and listed, an unknown one is refused. */
@RunWith(RobolectricTestRunner::class)
class ActivationCodesTest : SettingsAppTest() {

    private fun openCodes(): Activity {
        val main = openSettings()
        waitFor { main.texts().contains("Ann Lee") }
        main.click(R.id.activation_codes_button)
        return openNext<Activity>(main).also { codes -> waitFor { codes.texts().contains("Activation code") } }
    }

    private fun enter(codes: Activity, code: String): Pair<android.content.Intent, EnterActivationCodeActivity> {
        codes.clickText("Activation code")
        val intent = nextStarted(codes)
        val enter = open<EnterActivationCodeActivity>(intent)
        enter.findViewById<EditText>(R.id.code_edit_text)!!.setText(code)
        enter.click(R.id.button)
        return intent to enter
    }

    @Test
    fun enteredCodeIsUsedAndListed() {
        val codes = openCodes()
        val (intent, enter) = enter(codes, "WELCOME10")
        // The list shows the code only after the entry screen's result reaches it.
        returnResult(codes, intent, enter)
        waitFor { codes.texts().contains("WELCOME10") }
        assertEquals(listOf("WELCOME10"), backend.users.getValue(uid).usedActivationCodes)
        // The backend holds 1000 in USD credits while the screen and dialog show 10 dollars, so
        // the amount is stored in hundredths.
        assertEquals(1000, backend.users.getValue(uid).credits["USD"])
        assertTrue(codes.texts().any { it.contains("10") })

        codes.clickText("WELCOME10")
        // "Done" shows that the dialog is fully built before its text is checked.
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.texts()?.contains("Done") == true }
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.texts().contains("\$10 credit"))
    }

    @Test
    fun unknownCodeShowsItsError() {
        val codes = openCodes()
        val (_, enter) = enter(codes, "NOSUCHCODE")
        waitFor { enter.findViewById<View>(R.id.snackbar_text) != null }
        assertEquals("Activation code not found", enter.findViewById<TextView>(R.id.snackbar_text)!!.text.toString())
        assertTrue(!enter.isFinishing)
        // A refused code adds nothing to the backend's used codes.
        assertTrue(backend.users.getValue(uid).usedActivationCodes.isEmpty())
    }
}
