/*
 * Checks where the launch activity routes. With no session it starts the welcome screen; after a
 * successful login it starts the main screen.
 */
package md.medici.medici.boarding.start

import md.medici.medici.AppTest
import md.medici.medici.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Launch routing: no session opens the welcome screen, a stored session the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartDecisionActivityTest : AppTest() {

    @Test
    fun noSessionOpensStartActivity() {
        // setup() drives the activity through create, start and resume, so routing has already
        // happened when nextStarted reads it.
        val launcher = Robolectric.buildActivity(StartDecisionActivity::class.java).setup().get()
        assertEquals(StartActivity::class.java.name, nextStarted(launcher).component!!.className)
    }

    @Test
    fun storedSessionOpensMain() {
        register("ann@example.com", "Secret123")
        val login = openLogin()
        login.logIn("ann@example.com", "Secret123")
        // Consumes the main-screen intent that login started; the session it left behind is what
        // the fresh launcher below reads.
        nextStarted(login)

        val launcher = Robolectric.buildActivity(StartDecisionActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextStarted(launcher).component!!.className)
    }
}
