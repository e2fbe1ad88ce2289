/*
 * Tests the main screen reached through login. It checks switching between the three tabs with the
 * bottom navigation and going back to Home. It also checks that starting the screen sends the
 * device's push token to the backend and opens the chat websocket. The second test logs in by hand
 * so that it can replace the token between login and the start of the main screen.
 */
package md.medici.medici.main

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.iid.FirebaseInstanceId
import com.medici.R
import md.medici.medici.views.NonScrollableViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main screen that login opens: its three tabs, the push token and the chat websockets. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : MainTest() {

    @Test
    fun tabsSwitchAndBackReturnsHome() {
        val main = logInToMain()
        val pager = main.findViewById<NonScrollableViewPager>(R.id.main_view_pager)!!
        val navigation = main.findViewById<BottomNavigationView>(R.id.navigation)!!
        assertEquals(MainViewTab.Home.position, pager.currentItem)

        navigation.selectedItemId = R.id.navigation_inbox
        waitFor { pager.currentItem == MainViewTab.Inbox.position }
        navigation.selectedItemId = R.id.navigation_settings
        waitFor { pager.currentItem == MainViewTab.Profile.position }

        // Back from another tab must return the pager to Home and reselect its navigation item,
        // instead of finishing the activity.
        main.onBackPressed()
        waitFor { pager.currentItem == MainViewTab.Home.position }
        assertEquals(R.id.navigation_home, navigation.selectedItemId)
        assertFalse(main.isFinishing)
    }

    @Test
    fun startSendsPushTokenAndOpensChatWebsocket() {
        register(email, "Secret123")
        val login = openLogin()
        login.logIn(email, "Secret123")
        val mainIntent = nextStarted(login)
        // The device gets a new token before the main screen starts: the main screen sends it.
        FirebaseInstanceId.getInstance().deleteInstanceId()
        // After deleteInstanceId the next instanceId call yields a new token, and the backend must
        // end up with that one.
        val token = FirebaseInstanceId.getInstance().instanceId.result.token
        open<MainActivity>(mainIntent)
        // The token upload and the socket are both awaited in one poll, since the start does not
        // block on either.
        waitFor { backend.pushTokenOf(userId) == token && backend.hasOpenSocket(userId) }
    }
}
