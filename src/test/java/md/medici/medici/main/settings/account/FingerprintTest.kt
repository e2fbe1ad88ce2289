/*
 * Checks fingerprint login from the account screen's biometrics row through to the login screen,
 * with BiometricPromptStandIn registered as the Robolectric shadow so a test can see when a prompt
 * shows and can touch it. Before each test a sensor is installed and a finger enrolled. The
 * switch-on helpers tap the row, touch the prompt and then wait until the switch is checked and
 * the "MediciKeyStore" preferences name uid under "KeyId". signOutToLogin reuses the MainActivity
 * kept by the account openers to reach the login screen, where the tests check whether the prompt
 * appears and what a touch leads to. When the patient signed in with Facebook, a touch first opens
 * CredentialsActivity, whose result is passed back with returnResult.
 */
package md.medici.medici.main.settings.account

import android.app.Activity
import android.view.View
import android.widget.CompoundButton
import com.medici.R
import md.medici.medici.BiometricPromptStandIn
import md.medici.medici.boarding.start.StartActivity
import md.medici.medici.main.MainActivity
import md.medici.medici.main.settings.SettingsAppTest
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.TextView
import md.medici.medici.main.fragmentContainer.LightFragmentContainerActivity
import com.facebook.login.LoginManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import md.medici.medici.boarding.start.StartDecisionActivity
import md.medici.medici.main.settings.credentials.CredentialsActivity
import md.medici.medici.utils.SHA512
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Fingerprint login switched on and off in the account screen, then used on the login screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BiometricPromptStandIn::class])
class FingerprintTest : SettingsAppTest() {

    /**
     * Set by both account openers and read by signOutToLogin, so one of the openers must run
     * first.
     */
    private lateinit var main: MainActivity

    @Before
    fun enrolFinger() {
        // A sensor and an enrolled finger are set up before every test; the prompt-based helpers
        // rely on both.
        BiometricPromptStandIn.installSensor(application)
        BiometricPromptStandIn.enrolFinger(application)
    }

    @After
    fun signOutOfFacebook() = LoginManager.setAccount(null)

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
        // The type parameter of openNext is inferred from the return type as Activity.
        return openNext(start)
    }

    /** The patient whose credentials the fingerprint store keeps, if any. */
    private fun storedFor(): String? = application.getSharedPreferences("MediciKeyStore", 0).getString("KeyId", null)

    /** Taps the fingerprint row and touches the prompt: the credentials are stored for the finger. */
    private fun Activity.switchFingerprintOn() {
        click(R.id.biometrics_button)
        waitFor { BiometricPromptStandIn.isShown }
        BiometricPromptStandIn.touch()
        // The checked switch alone is not enough; the store must also name this patient.
        waitFor { fingerprintSwitch().isChecked && storedFor() == uid }
    }

    @Test
    fun fingerprintSwitchedOnLogsInWithFinger() {
        val account = openAccount()
        account.switchFingerprintOn()
        account.finish()

        val login = signOutToLogin()
        // No tap is needed here, because after sign-out the login screen raises the prompt on its
        // own.
        waitFor { BiometricPromptStandIn.isShown }
        BiometricPromptStandIn.touch()
        assertEquals(MainActivity::class.java.name, nextStarted(login).component!!.className)
    }

    @Test
    fun fingerprintSwitchedOffForgetsCredentials() {
        val account = openAccount()
        account.switchFingerprintOn()
        account.click(R.id.biometrics_button)
        // Switching off must both uncheck the switch and remove the stored patient.
        waitFor { !account.fingerprintSwitch().isChecked && storedFor() == null }
        account.finish()

        val login = signOutToLogin()
        // Waiting for the login text first ensures the screen is laid out before the fingerprint
        // row and the prompt are checked as absent.
        waitFor { login.findViewById<View>(R.id.login_text)!!.isShown }
        assertFalse(login.findViewById<View>(R.id.fingerprint_login)!!.isShown)
        assertFalse(BiometricPromptStandIn.isShown)
    }

    @Test
    fun passwordChangedElsewhereHidesFingerprintLogin() {
        val account = openAccount()
        account.switchFingerprintOn()
        account.finish()
        // The password is changed directly on the backend and hashed with SHA512, so the
        // credentials stored for the finger no longer match.
        backend.setPassword(backend.users.getValue(uid), SHA512().hash("Other4567"))

        val login = signOutToLogin()
        waitFor { BiometricPromptStandIn.isShown }
        BiometricPromptStandIn.touch()
        waitFor { login.texts().contains(login.getString(R.string.wrong_biometric_password_message)) }
        // A rejected stored password hides the fingerprint option and clears the store; the
        // assertion after it shows that no screen was started.
        waitFor { !login.findViewById<View>(R.id.fingerprint_login)!!.isShown && storedFor() == null }
        assertNull(shadowOf(login).nextStartedActivity)
    }

    /** Signs Ann in with Facebook, so the app doesn't know her password, and opens her account screen. */
    private fun openAccountSignedInWithFacebook(): Activity {
        register(EMAIL, PASSWORD)
        // uid must be set here so that storedFor() == uid can be checked later.
        uid = backend.userIdOf(EMAIL)!!
        // The backend token matches the one carried by the Facebook account below, which links the
        // Facebook sign-in to this patient.
        backend.users.getValue(uid).facebookToken = "fb-token-ann"
        LoginManager.setAccount(LoginManager.Account("fb-token-ann", "fb-1", EMAIL, "Ann", "Lee"))
        // Builds StartDecisionActivity and opens whatever it starts next; that screen must offer
        // the Facebook button.
        val start = open<Activity>(nextStarted(Robolectric.buildActivity(StartDecisionActivity::class.java).setup().get()))
        start.click(R.id.sign_up_facebook_button)
        main = openNext(start)
        // Selecting the settings tab directly replaces the openSettings path used elsewhere.
        main.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.navigation_settings
        main.click(R.id.account_button)
        return openNext<Activity>(main).also { account -> waitFor { account.texts().contains(EMAIL) } }
    }

    /** Taps the fingerprint row and touches the prompt; the credentials screen that then asks for the password. */
    private fun Activity.switchOnAskingPassword(): Pair<Intent, CredentialsActivity> {
        click(R.id.biometrics_button)
        waitFor { BiometricPromptStandIn.isShown }
        BiometricPromptStandIn.touch()
        // The started intent is kept so the credentials screen's result can later be sent back to
        // this account screen.
        val request = nextStarted(this)
        val credentials = open<CredentialsActivity>(request)
        // The screen fills in the email by itself, so waiting for it shows that the screen has
        // loaded.
        waitFor { credentials.findViewById<EditText>(R.id.confirm_input)!!.text.toString() == EMAIL }
        return request to credentials
    }

    @Test
    fun passwordUnknownToTheAppIsConfirmedFirst() {
        val account = openAccountSignedInWithFacebook()
        val (request, credentials) = account.switchOnAskingPassword()
        credentials.findViewById<EditText>(R.id.password_text)!!.setText(PASSWORD)
        credentials.click(R.id.button)
        // The credentials screen's result is handed back to the account screen, which only then
        // stores the credentials.
        returnResult(account, request, credentials)
        waitFor { account.fingerprintSwitch().isChecked && storedFor() == uid }
    }

    @Test
    fun wrongPasswordOnCredentialsScreenOffersReset() {
        val (_, credentials) = openAccountSignedInWithFacebook().switchOnAskingPassword()
        credentials.findViewById<EditText>(R.id.password_text)!!.setText("Wrong9876")
        // The button is enabled once the password has reached the screen's model.
        waitFor { credentials.findViewById<View>(R.id.button)!!.isEnabled }
        credentials.click(R.id.button)
        waitFor { credentials.findViewById<TextView>(R.id.snackbar_text) != null }
        val message = credentials.findViewById<TextView>(R.id.snackbar_text)!!
        (message.text as Spanned).getSpans(0, message.length(), ClickableSpan::class.java).single().onClick(message)
        assertEquals(LightFragmentContainerActivity::class.java.name, nextStarted(credentials).component!!.className)
        // The credentials screen stays open beneath the reset screen, and nothing has been stored.
        assertFalse(credentials.isFinishing)
        assertNull(storedFor())
    }
}
