/*
 * Opens links through DynamicLinkingActivity, built from a VIEW intent, and follows each hop with
 * nextStarted and open, checking which screen every step starts. A reset-password link is traced
 * from the request on the login screen to the new password on the backend. A tab link reaches that
 * tab of the main screen for a user already logged in. A link with no matching screen goes to a
 * browser activity registered in the package manager. Afterwards the backend is queried for the
 * password, the session and the reset token.
 */
package md.medici.medici.linking

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.medici.R
import md.medici.medici.AppTest
import md.medici.medici.boarding.start.StartDecisionActivity
import md.medici.medici.main.MainActivity
import md.medici.medici.utils.SHA512
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Links opened through DynamicLinkingActivity, for a user logged out and logged in. */
@RunWith(RobolectricTestRunner::class)
class DynamicLinkingTest : AppTest() {

    /** Opens [link] as Android does for a VIEW intent of the web app's address. */
    private fun openLink(link: String): Activity =
        Robolectric.buildActivity(DynamicLinkingActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()

    @Test
    fun resetLinkSetsNewPasswordAndLogsIn() {
        register("ann@example.com", "Secret123")
        val login = openLogin()
        login.findViewById<EditText>(R.id.login_text)!!.setText("ann@example.com")
        login.findViewById<View>(R.id.forgot_password)!!.performClick()
        val forgot = open<Activity>(nextStarted(login))
        waitFor { forgot.findViewById<View>(R.id.button)!!.isEnabled }
        forgot.findViewById<View>(R.id.button)!!.performClick()
        // The reset mail goes out after the click, so the test polls until the backend holds a
        // link for the address.
        waitFor { backend.resetLink("ann@example.com") != null }

        val linking = openLink(backend.resetLink("ann@example.com")!!)
        // The link does not open the reset form directly. It passes through the launcher
        // StartDecisionActivity and one more screen, each opened from the intent the one before
        // started.
        val launcher = open<Activity>(nextStarted(linking))
        assertEquals(StartDecisionActivity::class.java.name, launcher.javaClass.name)
        val start = open<Activity>(nextStarted(launcher))
        val reset = open<Activity>(nextStarted(start))
        reset.findViewById<EditText>(R.id.password_edit_text)!!.setText("NewSecret456")
        reset.findViewById<EditText>(R.id.repeat_edit_text)!!.setText("NewSecret456")
        // The click waits until the submit button turns enabled with both fields filled.
        waitFor { reset.findViewById<View>(R.id.button)!!.isEnabled }
        reset.findViewById<View>(R.id.button)!!.performClick()

        assertEquals(MainActivity::class.java.name, nextStarted(reset).component!!.className)
        val user = backend.users.getValue(backend.userIdOf("ann@example.com")!!)
        // checkPassword is given the SHA512 hash of the new password, the same hashed form that
        // registration sends. A session must then exist, and no reset token may remain for the
        // address.
        assertTrue(backend.checkPassword(user, SHA512().hash("NewSecret456")))
        assertTrue(backend.hasSession(user.uid))
        assertNull(backend.resetToken("ann@example.com"))
    }

    @Test
    fun tabLinkOpensThatTabOfMainWhenLoggedIn() {
        register("ann@example.com", "Secret123")
        val login = openLogin()
        login.logIn("ann@example.com", "Secret123")
        // The user leaves the app for the mail with the link.
        Robolectric.buildActivity(MainActivity::class.java, nextStarted(login)).setup().pause().stop()

        // The part after # names the target; here patients/inbox must select the Inbox tab.
        val linking = openLink("http://${backend.host}/#/patients/inbox")
        val main = open<Activity>(nextStarted(linking))
        assertEquals(MainActivity::class.java.name, main.javaClass.name)
        val navigation = main.findViewById<BottomNavigationView>(R.id.navigation)!!
        waitFor { navigation.selectedItemId == R.id.navigation_inbox }
        // The linking screen only hands off and must finish itself once it has started the next
        // screen.
        assertTrue(linking.isFinishing)
    }

    @Test
    fun unknownLinkOpensBrowser() {
        // The fake browser accepts VIEW intents with the DEFAULT and BROWSABLE categories, giving
        // the package manager an activity to resolve for the fallback.
        val browser = ComponentName("org.example.browser", "org.example.browser.BrowserActivity")
        shadowOf(application.packageManager).apply {
            addActivityIfNotPresent(browser)
            addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addCategory(Intent.CATEGORY_BROWSABLE)
                addDataScheme("https")
            })
        }
        val linking = openLink("http://${backend.host}/#/patients/no-such-page")
        // The fallback is a VIEW intent pinned to the browser's package, carrying the link
        // unchanged.
        val opened = nextStarted(linking)
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(browser.packageName, opened.`package`)
        assertEquals("http://${backend.host}/#/patients/no-such-page", opened.data.toString())
        assertTrue(linking.isFinishing)
    }
}
