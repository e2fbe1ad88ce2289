package md.medici.medici.registration

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.medici.R
import java.time.Duration
import md.medici.backend.str
import md.medici.medici.AppTest
import md.medici.medici.BiometricPromptStandIn
import md.medici.medici.boarding.start.StartDecisionActivity
import md.medici.medici.linking.DynamicLinkingActivity
import md.medici.medici.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Create an account from the welcome screen through the registration wizard. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BiometricPromptStandIn::class])
class RegistrationTest : AppTest() {

    /** Opens the registration wizard from the launcher through the welcome screen's create-account button. */
    private fun openRegistration(): Activity {
        // StartDecisionActivity is set up only to get the screen it starts. That screen is opened,
        // and its create-account button starts the wizard.
        val start = open<Activity>(nextStarted(Robolectric.buildActivity(StartDecisionActivity::class.java).setup().get()))
        start.findViewById<View>(R.id.create_account_button)!!.performClick()
        return open(nextStarted(start))
    }

    /** Taps the row of the country named [name] in the country step. */
    private fun Activity.selectCountry(name: String) {
        val list = findViewById<RecyclerView>(R.id.countries_recycler_view)!!
        waitFor { list.childCount > 0 }
        // Only rows currently laid out as children are searched, so the country must be among
        // them; first throws NoSuchElementException otherwise.
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_view)!!.text.toString() == name }
        row.performClick()
        // The email field appearing marks the account step.
        waitFor { findViewById<View>(R.id.email_edit_text) != null }
    }

    /** Fills the account step and taps next. */
    private fun Activity.enterAccount(email: String, phone: String, password: String) {
        findViewById<EditText>(R.id.email_edit_text)!!.setText(email)
        findViewById<EditText>(R.id.phone_edit_text)!!.setText(phone)
        findViewById<EditText>(R.id.password_edit_text)!!.setText(password)
        // The next button is polled until it is enabled, which happens once the typed fields pass
        // the screen's own checks.
        waitFor { findViewById<View>(R.id.button)!!.isEnabled }
        findViewById<View>(R.id.button)!!.performClick()
    }

    /**
     * Looks up R.id.button only under fragment_container, the step shown; the !! fails the test
     * when that step has no such button.
     */
    private fun Activity.button(): View = findViewById<ViewGroup>(R.id.fragment_container)!!.findViewById(R.id.button)!!

    /** Types the SMS code that the backend sent into the verification step and taps next. */
    private fun Activity.enterSmsCode() {
        // Waits both for the code field and for lastSmsCode, whose second value is the code to
        // type.
        waitFor { findViewById<View>(R.id.code_edit_text) != null && backend.lastSmsCode != null }
        findViewById<EditText>(R.id.code_edit_text)!!.setText(backend.lastSmsCode!!.second)
        waitFor { button().isEnabled }
        button().performClick()
    }

    /** Fills the profile step (names, birthday, the second gender of the drop-down, terms) and taps next. */
    private fun Activity.enterProfile() {
        waitFor { findViewById<View>(R.id.first_name_edit_text) != null }
        findViewById<EditText>(R.id.first_name_edit_text)!!.setText("Nina")
        findViewById<EditText>(R.id.last_name_edit_text)!!.setText("Park")
        // Typed month first: the US test expects 04/12/1990 back as 1990-04-12.
        findViewById<EditText>(R.id.dob_edit_text)!!.setText("04/12/1990")
        val sex = findViewById<AutoCompleteTextView>(R.id.sex_edit_text)!!
        sex.showDropDown()
        waitFor { sex.isPopupShowing }
        // Index 1 picks the second entry of the open gender list; performCompletion then writes it
        // into the field.
        sex.listSelection = 1
        waitFor { true }
        sex.performCompletion()
        findViewById<CompoundButton>(R.id.terms_of_service)!!.isChecked = true
        waitFor { button().isEnabled }
        button().performClick()
        // The link for having no activation code marks the activation step, the last one.
        waitFor { findViewById<View>(R.id.no_activation_code_text_view) != null }
    }

    @Test
    fun registersUsAccountAndOpensMain() {
        val wizard = openRegistration()
        wizard.selectCountry("United States")
        wizard.enterAccount("new@example.com", "2025550143", "Secret123")

        wizard.enterSmsCode()

        wizard.enterProfile()
        // Skipping the activation code finishes registration, so the next started screen must be
        // main.
        wizard.findViewById<View>(R.id.no_activation_code_text_view)!!.performClick()

        assertEquals(MainActivity::class.java.name, nextStarted(wizard).component!!.className)
        val uid = backend.userIdOf("new@example.com")
        assertNotNull(uid)
        // The number was typed without a country code. The backend's SMS check stores the
        // normalized number as verified, here in its +1 form.
        assertEquals(true, backend.isPhoneVerified("+12025550143"))
        // A session for the new uid shows the wizard left the user signed in.
        assertEquals(true, backend.hasSession(uid!!))
        val user = backend.users[uid]!!
        // The API writes gender as a number: 1 is female.
        assertEquals(listOf("Nina", "Park", "1990-04-12", "1"),
            listOf("firstname", "lastname", "birthdate", "gender").map { user.profile.str(it) })
        // patients/current/legal adds each posted type to acceptedTerms, so this proves exactly
        // one accepted type, tos.
        assertEquals(setOf("tos"), user.acceptedTerms)
    }

    @Test
    fun serverFieldErrorShownOnItsField() {
        // ann's address is taken in advance, so patients/register/check answers with an email
        // field error and nothing for the phone.
        register("ann@example.com", "Secret123")
        val wizard = openRegistration()
        wizard.selectCountry("United States")
        wizard.enterAccount("ann@example.com", "2025550143", "Secret123")

        val emailLayout = wizard.findViewById<TextInputLayout>(R.id.email_layout)!!
        waitFor { emailLayout.error != null }
        // This text is the backend's invalidFields entry for an email already registered, shown on
        // the email layout itself.
        assertEquals("This email address is already registered", emailLayout.error.toString())
        assertNull(wizard.findViewById<TextInputLayout>(R.id.phone_layout)!!.error)
        assertNull(wizard.findViewById<View>(R.id.code_edit_text))
        // No code was requested: the wizard stays on the account step when the check fails.
        assertNull(backend.lastSmsCode)
    }

    @Test
    fun unknownActivationCodeShownThenKnownCodeRegisters() {
        val wizard = openRegistration()
        wizard.selectCountry("United States")
        wizard.enterAccount("new@example.com", "2025550143", "Secret123")
        wizard.enterSmsCode()
        wizard.enterProfile()

        val code = wizard.findViewById<EditText>(R.id.code_edit_text)!!
        // The backend refuses a code it can't find before it creates any user, so no screen starts
        // and no user exists afterwards.
        code.setText("NOSUCHCODE")
        waitFor { wizard.button().isEnabled }
        wizard.button().performClick()
        val codeLayout = wizard.findViewById<TextInputLayout>(R.id.code_layout)!!
        waitFor { codeLayout.error != null }
        assertEquals(wizard.getString(R.string.invalid_activation_code), codeLayout.error.toString())
        assertNull(shadowOf(wizard).nextStartedActivity)
        assertNull(backend.userIdOf("new@example.com"))

        // Lower case still matches, because the backend looks codes up ignoring case. This code
        // credits USD 1000 to the new user.
        code.setText("welcome10")
        Thread.sleep(1000) // the button takes one tap a second
        waitFor { wizard.button().isEnabled }
        wizard.button().performClick()
        // The code screen shows a known code's benefits for two seconds of the main looper's clock.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); backend.userIdOf("new@example.com") != null }
        assertEquals(MainActivity::class.java.name, nextStarted(wizard).component!!.className)
        assertEquals(mapOf("USD" to 1000), backend.users[backend.userIdOf("new@example.com")]!!.credits)
    }

    @Test
    fun backFromAccountStepReturnsToCountries() {
        val wizard = openRegistration()
        wizard.selectCountry("United States")
        // The toolbar's up button goes back one step instead of closing the wizard.
        wizard.findViewById<Toolbar>(R.id.toolbar)!!.navigationView().performClick()
        waitFor { wizard.findViewById<View>(R.id.email_edit_text) == null }
        assertNotNull(wizard.findViewById<RecyclerView>(R.id.countries_recycler_view))
        assertFalse(wizard.isFinishing)
    }

    @Test
    fun activationLinkDuringRegistrationPrefillsTheCode() {
        val start = open<Activity>(nextStarted(Robolectric.buildActivity(StartDecisionActivity::class.java).setup().get()))
        start.findViewById<View>(R.id.create_account_button)!!.performClick()
        // Built through a controller so the wizard can be paused, stopped and resumed around the
        // link.
        val controller = Robolectric.buildActivity(RegistrationActivity::class.java, nextStarted(start)).setup()
        val wizard = controller.get()
        wizard.selectCountry("United States")

        // The user opens the link from a mail; it shows above the wizard in the same task, which comes back after it.
        controller.pause().stop()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("http://${backend.host}/#/patients/settings/activation/WELCOME10"))
        val linking = Robolectric.buildActivity(DynamicLinkingActivity::class.java, link)
        // Not task root: the link opens above the wizard in its task, so it starts no screen of
        // its own and just finishes, as asserted next.
        shadowOf(linking.get()).setIsTaskRoot(false)
        linking.setup()
        waitFor { linking.get().isFinishing }
        assertNull(shadowOf(linking.get()).nextStartedActivity)
        controller.restart().start().resume()

        wizard.enterAccount("new@example.com", "2025550143", "Secret123")
        wizard.enterSmsCode()
        wizard.enterProfile()
        // The code from the link path, WELCOME10, is already in the field when the activation step
        // appears.
        assertEquals("WELCOME10", wizard.findViewById<EditText>(R.id.code_edit_text)!!.text.toString())
        waitFor { wizard.button().isEnabled }
        wizard.button().performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(wizard).component!!.className)
        // Same credit as typing welcome10, since codes match ignoring case.
        assertEquals(mapOf("USD" to 1000), backend.users[backend.userIdOf("new@example.com")]!!.credits)
    }

    /** Taps the account step's fingerprint switch. */
    private fun Activity.tapEnableFingerprint() {
        // Polls until the switch is shown; ?.isShown gives null while the view is absent, which
        // fails the check.
        waitFor { findViewById<View>(R.id.enable_fingerprint)?.isShown == true }
        findViewById<View>(R.id.enable_fingerprint)!!.performClick()
    }

    @Test
    fun fingerprintEnabledInAccountStepKeepsCredentialsForTheFinger() {
        BiometricPromptStandIn.installSensor(application)
        BiometricPromptStandIn.enrolFinger(application)
        val wizard = openRegistration()
        wizard.selectCountry("United States")
        wizard.tapEnableFingerprint()
        waitFor { BiometricPromptStandIn.isShown }
        BiometricPromptStandIn.touch()
        wizard.enterAccount("new@example.com", "2025550143", "Secret123")
        wizard.enterSmsCode()
        wizard.enterProfile()
        wizard.findViewById<View>(R.id.no_activation_code_text_view)!!.performClick()

        assertEquals(MainActivity::class.java.name, nextStarted(wizard).component!!.className)
        val uid = backend.userIdOf("new@example.com")!!
        // Polled until the key store preferences hold the new uid as KeyId, tying the saved
        // credentials to this account.
        waitFor { application.getSharedPreferences("MediciKeyStore", 0).getString("KeyId", null) == uid }
    }

    @Test
    fun fingerprintWithoutFingerEnrolledAsksToAddOneInSettings() {
        BiometricPromptStandIn.installSensor(application)
        val settings = ComponentName("com.android.settings", "com.android.settings.FingerprintEnrollActivity")
        shadowOf(application.packageManager).apply {
            addActivityIfNotPresent(settings)
            // A settings activity answering ACTION_FINGERPRINT_ENROLL with the default category,
            // so the wizard's enrolment intent resolves in Robolectric's package manager.
            addIntentFilterForActivity(settings, IntentFilter(Settings.ACTION_FINGERPRINT_ENROLL).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        val wizard = openRegistration()
        wizard.selectCountry("United States")
        wizard.tapEnableFingerprint()

        // With a sensor but no finger, tapping the switch shows a dialog asking the user to add
        // one.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(wizard.getString(R.string.add_fingerprint_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val enrol = nextStarted(wizard)
        assertEquals(Settings.ACTION_FINGERPRINT_ENROLL, enrol.action)
        // The finger is enrolled before the cancelled result arrives. The test expects the prompt
        // despite RESULT_CANCELED, so the wizard must recheck enrolment.
        BiometricPromptStandIn.enrolFinger(application)
        shadowOf(wizard).receiveResult(enrol, Activity.RESULT_CANCELED, null)

        waitFor { BiometricPromptStandIn.isShown }
        BiometricPromptStandIn.touch()
        // The switch ends checked once the touched finger is accepted.
        waitFor { wizard.findViewById<CompoundButton>(R.id.enable_fingerprint)!!.isChecked }
    }

    /** The toolbar's navigation (up) button. */
    private fun Toolbar.navigationView(): View =
        (0 until childCount).map { getChildAt(it) }.first { it is ImageButton && it.contentDescription == navigationContentDescription }
}
