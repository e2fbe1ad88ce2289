/*
 * Exercises Facebook and Google sign-in from the welcome screen against the test backend. Each
 * test sets the account the sign-in SDK will return, opens the welcome screen through the launch
 * router, taps a provider button and checks the next started screen. An account the backend
 * already knows opens main; otherwise the registration wizard opens with the e-mail prefilled.
 * Known accounts are created first by posting straight to the backend's register endpoint. The
 * accounts set on LoginManager and Auth are held across tests, so they are cleared after each one.
 */
package md.medici.medici.boarding.start

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.medici.R
import java.util.UUID
import md.medici.medici.AppTest
import md.medici.medici.main.MainActivity
import md.medici.medici.registration.RegistrationActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Facebook and Google sign-in from the welcome screen, for a known and an unknown account. */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest : AppTest() {

    @After
    fun signOut() {
        LoginManager.setAccount(null)
        Auth.setAccount(null)
    }

    /** Registers a patient account on the backend that signs in with [social] (its facebookToken or googleId). */
    private fun registerSocial(social: String) {
        // The random registrationUid keeps each registration distinct, and [social] is spliced in
        // as the last field. So "facebookToken":"fb-token-ann" gives
        // {...,"country":"us","facebookToken":"fb-token-ann"}.
        val body = """{"registrationUid":"${UUID.randomUUID()}","firstname":"Ann","lastname":"Lee","country":"us",$social}"""
        val request = Request.Builder().url("http://${backend.host}/patients/register")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // A non-2xx answer fails the test with the response body as its message; use closes the
        // response either way.
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { it.body?.string().orEmpty() } }
    }

    /**
     * With no stored session the launcher starts the welcome screen, and that started intent is
     * the one opened here.
     */
    private fun openStart(): Activity =
        open(nextStarted(Robolectric.buildActivity(StartDecisionActivity::class.java).setup().get()))

    /** Taps the Google button; the Google sign-in screen answers and its result comes back to the welcome screen. */
    private fun Activity.signInWithGoogle() {
        findViewById<View>(R.id.sign_up_google_button)!!.performClick()
        val request = nextStarted(this)
        val hub = Robolectric.buildActivity(SignInHubActivity::class.java, request).setup().get()
        // Feeds the hub's result code and data back as the answer to the welcome screen's request,
        // as the system would once the sign-in screen finishes.
        shadowOf(this).receiveResult(request, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)
    }

    /** Goes through the country step of the registration that [intent] opens; the account step it shows. */
    private fun accountStepOf(start: Activity): Activity {
        val intent = nextStarted(start)
        assertEquals(RegistrationActivity::class.java.name, intent.component!!.className)
        val wizard = open<Activity>(intent)
        val list = wizard.findViewById<RecyclerView>(R.id.countries_recycler_view)!!
        // The country rows are bound asynchronously, so the list is polled until it has children
        // before one is picked by its label.
        waitFor { list.childCount > 0 }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.text_view)!!.text.toString() == "United States" }.performClick()
        // The e-mail field appears only once the wizard has moved past the country step.
        waitFor { wizard.findViewById<View>(R.id.email_edit_text) != null }
        return wizard
    }

    @Test
    fun knownFacebookAccountOpensMain() {
        registerSocial(""""facebookToken":"fb-token-ann"""")
        LoginManager.setAccount(LoginManager.Account("fb-token-ann", "fb-1", "ann@example.com", "Ann", "Lee"))
        val start = openStart()
        start.findViewById<View>(R.id.sign_up_facebook_button)!!.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(start).component!!.className)
    }

    @Test
    fun unknownFacebookAccountOpensRegistrationPrefilled() {
        LoginManager.setAccount(LoginManager.Account("fb-token-bo", "fb-2", "bo@example.com", "Bo", "Kim"))
        val start = openStart()
        start.findViewById<View>(R.id.sign_up_facebook_button)!!.performClick()
        val wizard = accountStepOf(start)
        // The e-mail comes from the account set on LoginManager, since the backend has no
        // registration for it.
        assertEquals("bo@example.com", wizard.findViewById<EditText>(R.id.email_edit_text)!!.text.toString())
    }

    @Test
    fun knownGoogleAccountOpensMain() {
        registerSocial(""""googleId":"g-ann"""")
        Auth.setAccount(GoogleSignInAccount.create("g-ann", "g-id-token-ann", "ann@example.com", "Ann", "Lee"))
        val start = openStart()
        start.signInWithGoogle()
        assertEquals(MainActivity::class.java.name, nextStarted(start).component!!.className)
    }

    @Test
    fun unknownGoogleAccountOpensRegistrationPrefilled() {
        Auth.setAccount(GoogleSignInAccount.create("g-bo", "g-id-token-bo", "bo@example.com", "Bo", "Kim"))
        val start = openStart()
        start.signInWithGoogle()
        val wizard = accountStepOf(start)
        assertEquals("bo@example.com", wizard.findViewById<EditText>(R.id.email_edit_text)!!.text.toString())
    }
}
