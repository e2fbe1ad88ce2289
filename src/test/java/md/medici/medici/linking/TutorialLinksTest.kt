/*
 * Opens the welcome and chat-translation tutorials from links for a logged-in patient and drives
 * them. openLinkLoggedIn registers and logs in, then leaves the main screen stopped before
 * building DynamicLinkingActivity from the link. The link starts the main screen, which in turn
 * starts the tutorial that the tests get back. The tests then use the welcome screen's mail link
 * and step through the translation tutorial's two pages with its back, next and done buttons.
 */
package md.medici.medici.linking

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.medici.R
import md.medici.medici.AppTest
import md.medici.medici.main.MainActivity
import md.medici.medici.translateTutorial.TranslateTutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The welcome and chat-translation tutorials that their links open for a logged-in patient. */
@RunWith(RobolectricTestRunner::class)
class TutorialLinksTest : AppTest() {

    /** Logs Ann in, leaves the app, then opens [path] of the web app's address as Android does; the screen that the link opens. */
    private fun openLinkLoggedIn(path: String): Activity {
        register("ann@example.com", "Secret123")
        val login = openLogin()
        login.logIn("ann@example.com", "Secret123")
        // Pausing and stopping the main screen means the link arrives while a stopped main screen
        // is already there.
        Robolectric.buildActivity(MainActivity::class.java, nextStarted(login)).setup().pause().stop()
        val linking = Robolectric.buildActivity(DynamicLinkingActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("http://${backend.host}/#$path"))).setup().get()
        // There are two hops: the link starts the main screen, and the main screen starts the
        // tutorial, which is returned.
        val main = open<Activity>(nextStarted(linking))
        return open(nextStarted(main))
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun welcomeTutorialMailsSupport() {
        val welcome = openLinkLoggedIn("/patients/welcome")
        // isShown is true only when the view and all its ancestors are visible. The safe call
        // turns a missing view into false, so polling goes on.
        waitFor { welcome.findViewById<View>(R.id.email_text)?.isShown == true }
        welcome.findViewById<View>(R.id.email_text)!!.performClick()
        val mail = nextStarted(welcome)
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        // The address itself is not fixed; the mailto part only has to contain an @.
        assertTrue(mail.data!!.schemeSpecificPart.contains("@"))
    }

    @Test
    fun chatTranslationTutorialStepsThroughItsPages() {
        val tutorial = openLinkLoggedIn("/patients/dialogs/chat-translate")
        assertEquals(TranslateTutorialActivity::class.java, tutorial.javaClass)
        waitFor { tutorial.text(R.id.page) == "1 of 2" }
        // On the first of two pages Back is INVISIBLE, so it still takes its space, while Done is
        // GONE.
        assertEquals(View.INVISIBLE, tutorial.findViewById<View>(R.id.back_button)!!.visibility)
        assertEquals(View.GONE, tutorial.findViewById<View>(R.id.done_button)!!.visibility)

        tutorial.findViewById<View>(R.id.next_button)!!.performClick()
        waitFor { tutorial.text(R.id.page) == "2 of 2" }
        // On the last page Next is hidden instead.
        assertEquals(View.INVISIBLE, tutorial.findViewById<View>(R.id.next_button)!!.visibility)
        tutorial.findViewById<View>(R.id.back_button)!!.performClick()
        waitFor { tutorial.text(R.id.page) == "1 of 2" }

        tutorial.findViewById<View>(R.id.next_button)!!.performClick()
        // After stepping back and forward again, Done shows on page 2, and tapping it finishes the
        // tutorial.
        waitFor { tutorial.findViewById<View>(R.id.done_button)!!.isShown }
        tutorial.findViewById<View>(R.id.done_button)!!.performClick()
        assertTrue(tutorial.isFinishing)
    }
}
