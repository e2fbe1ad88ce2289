/*
 * Checks three login outcomes on the login screen. Correct credentials start the main screen, a
 * wrong password shows a snackbar and starts nothing, and a malformed e-mail keeps the button
 * disabled. Each test registers its own account first where it needs one.
 */
package md.medici.medici.boarding.login

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.medici.R
import md.medici.medici.AppTest
import md.medici.medici.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Log in with e-mail and password from the welcome screen. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {

    @Test
    fun rightPasswordOpensMain() {
        register("ann@example.com", "Secret123")
        val login = openLogin()
        login.logIn("ann@example.com", "Secret123")
        assertEquals(MainActivity::class.java.name, nextStarted(login).component!!.className)
    }

    @Test
    fun wrongPasswordStaysOnLogin() {
        register("ann@example.com", "Secret123")
        val login = openLogin()
        login.logIn("ann@example.com", "Wrong1234")
        // The snackbar view exists only once the failed login has come back, so the check that
        // nothing was started runs after the attempt has ended.
        waitFor { login.findViewById<View>(R.id.snackbar_text) != null }
        assertEquals(null, shadowOf(login).nextStartedActivity)
    }

    @Test
    fun buttonDisabledUntilInputIsValid() {
        val login = openLogin()
        login.findViewById<EditText>(R.id.login_text)!!.setText("not-an-email")
        waitFor { true }
        assertFalse(login.findViewById<View>(R.id.button)!!.isEnabled)
    }
}
