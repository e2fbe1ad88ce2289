/*
 * Logs a patient in, ends every session of that user on the backend, then opens the main screen.
 * The test gathers every activity the application starts until StartActivity appears, then checks
 * that no access token is stored.
 */
package md.medici.medici.data.interceptors

import android.app.Activity
import android.content.Intent
import md.medici.medici.AppTest
import md.medici.medici.boarding.start.StartActivity
import md.medici.medici.data.dto.UsedTokens
import md.medici.medici.data.storage.AuthStorage
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A session whose refresh token the backend no longer takes is signed out to the start screen. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest : AppTest() {

    @Test
    fun sessionWithoutValidRefreshTokenSignedOutToStart() {
        register("ann@example.com", "Secret123")
        val login = openLogin()
        login.logIn("ann@example.com", "Secret123")
        val main = nextStarted(login)
        val uid = backend.userIdOf("ann@example.com")!!
        // The change is made under the backend's lock so it does not interleave with a request
        // being served.
        synchronized(backend.lock) { backend.endSessions(uid) }

        open<Activity>(main)
        val started = ArrayList<Intent>()
        waitFor {
            // Drains all queued started intents on each round, keeping them across rounds so that
            // none is lost before the check.
            generateSequence { shadowOf(application).nextStartedActivity }.forEach { started += it }
            started.any { it.component?.className == StartActivity::class.java.name }
        }
        assertNull(AuthStorage(application, UsedTokens()).accessToken)
    }
}
