/*
 * Tests the fingerprint interstitial dialog of the main screen. The Config shadow replaces the
 * biometric prompt, and the Before step gives each test a sensor and one enrolled finger.
 * logInToMain makes the first start, so launchAgain, which builds the launcher and opens what it
 * starts, reaches the second start where the dialog appears. Continue must lead through the prompt
 * to stored credentials. Not now must leave a third start with no new dialog.
 */
package md.medici.medici.main

import android.app.Dialog
import android.widget.TextView
import com.medici.R
import md.medici.medici.BiometricPromptStandIn
import md.medici.medici.boarding.start.StartDecisionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The fingerprint interstitial that the main screen shows from the second start on, on a device with a finger enrolled. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BiometricPromptStandIn::class])
class InterstitialTest : MainTest() {

    @Before
    fun enrolFinger() {
        BiometricPromptStandIn.installSensor(application)
        BiometricPromptStandIn.enrolFinger(application)
    }

    /** Opens the app from the launcher again, with the session that login stored. */
    private fun launchAgain(): MainActivity =
        open(nextStarted(Robolectric.buildActivity(StartDecisionActivity::class.java).setup().get()))

    /** The interstitial, once the main screen shows it. */
    private fun interstitial(): Dialog {
        // Other dialogs can be the latest for a while, so the poll waits for one with a title
        // view. The assertion then checks by its title that it is the interstitial.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.title_text_view) != null }
        return ShadowDialog.getLatestDialog().also {
            assertEquals(application.getString(R.string.interstitial_title), it.findViewById<TextView>(R.id.title_text_view)!!.text.toString())
        }
    }

    @Test
    fun continueStoresCredentialsForTheFinger() {
        logInToMain()
        launchAgain()
        interstitial().findViewById<TextView>(R.id.main_action_button)!!.performClick()
        waitFor { BiometricPromptStandIn.isShown }
        BiometricPromptStandIn.touch()
        // Success shows in the MediciKeyStore preferences, whose KeyId must become the logged-in
        // user's id.
        waitFor { application.getSharedPreferences("MediciKeyStore", 0).getString("KeyId", null) == userId }
    }

    @Test
    fun notNowIsNotAskedAgain() {
        logInToMain()
        launchAgain()
        val dialog = interstitial()
        dialog.findViewById<TextView>(R.id.secondary_action_button)!!.performClick()
        waitFor { !dialog.isShowing }
        assertFalse(BiometricPromptStandIn.isShown)

        val third = launchAgain()
        // Waiting for a fragment with a view gives the third main screen time to show a dialog.
        // The latest dialog still being the dismissed one means none was shown.
        waitFor { third.supportFragmentManager.fragments.any { it.view != null } }
        assertEquals(dialog, ShadowDialog.getLatestDialog())
    }
}
