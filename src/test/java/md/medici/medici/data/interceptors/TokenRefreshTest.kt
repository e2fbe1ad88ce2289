package md.medici.medici.data.interceptors

import android.app.Activity
import md.medici.medici.AppTest
import md.medici.medici.data.dto.UsedTokens
import md.medici.medici.data.storage.AuthStorage
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Login stores the tokens; an expired access token is refreshed once and the request retried. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest : AppTest() {

    /** The access token as stored now (a new AuthStorage reads the stored file). */
    private fun storedAccessToken(): String? = AuthStorage(application, UsedTokens()).accessToken

    @Test
    fun expiredAccessTokenIsRefreshed() {
        register("ann@example.com", "Secret123")
        val login = openLogin()
        login.logIn("ann@example.com", "Secret123")
        val main = nextStarted(login)
        val firstToken = storedAccessToken()
        assertNotNull(firstToken)

        val uid = backend.userIdOf("ann@example.com")!!
        backend.expireAccessTokens(uid)
        open<Activity>(main)
        waitFor { storedAccessToken() != firstToken }
        assertNotNull(storedAccessToken())
        assertTrue(backend.hasSession(uid))
    }
}
