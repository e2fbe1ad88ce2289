package md.medici.medici.main.settings.account

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import com.medici.R
import md.medici.medici.BiometricPromptStandIn
import md.medici.medici.boarding.start.StartActivity
import md.medici.medici.main.MainActivity
import md.medici.medici.main.settings.SettingsAppTest
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** U5, V, J16: fingerprint login switched on and off in the account screen, then used on the login screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BiometricPromptStandIn::class])
class FingerprintTest : SettingsAppTest() {

    private lateinit var main: MainActivity

    @Before
    fun enrolFinger() = BiometricPromptStandIn.enrolFinger(application)

    private fun openAccount(): Activity {
        main = openSettings()
        waitFor { main.texts().contains("Ann Lee") }
        main.click(R.id.account_button)
        return openNext<Activity>(main).also { account -> waitFor { account.texts().contains(EMAIL) } }
    }

    private fun Activity.fingerprintSwitch(): CompoundButton =
        findViewById<View>(R.id.biometrics_button)!!.findViewById(R.id.item_switch)!!

    /** Signs out from the settings tab; the login screen that the welcome screen then opens. */
    private fun signOutToLogin(): Activity {
        main.click(R.id.signout_button)
        confirmDialog()
        val start = openNext<StartActivity>(main)
        start.click(R.id.log_in_button)
        return openNext(start)
    }

    @Test
    fun fingerprintSwitchedOnLogsInWithFinger() {
        val account = openAccount()
        account.click(R.id.biometrics_button)
        waitFor { BiometricPromptStandIn.isShown }
        BiometricPromptStandIn.touch()
        waitFor { account.fingerprintSwitch().isChecked }
        account.finish()

        val login = signOutToLogin()
        waitFor { BiometricPromptStandIn.isShown }
        BiometricPromptStandIn.touch()
        assertEquals(MainActivity::class.java.name, nextStarted(login).component!!.className)
    }
}
