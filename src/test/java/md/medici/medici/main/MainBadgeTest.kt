/*
 * Tests the Inbox badge of the main screen. The push is fetched before the screen is shown but
 * delivered only after, so the badge can be seen off first and then on. Home must stay unbadged
 * throughout.
 */
package md.medici.medici.main

import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.medici.R
import md.medici.medici.push.PushSteps
import md.medici.medici.utils.extensions.isBadgeEnabled
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Inbox tab is badged while a chat message that came by push is unread. */
@RunWith(RobolectricTestRunner::class)
class MainBadgeTest : PushSteps() {

    @Test
    fun unreadChatMessageBadgesTheInboxTab() {
        val patient = loggedInPatient()
        val chatId = chatWith("pr-ana-lopez", patient)
        backend.postMessageAs("pr-ana-lopez", chatId, "How are you feeling today?")
        val push = lastPush(patient, "How are you feeling today?")
        val main = show<MainActivity>(Intent(application, MainActivity::class.java))
        val navigation = main.findViewById<BottomNavigationView>(R.id.navigation)!!
        // Before delivery the inbox item carries no badge.
        assertEquals(false, navigation.isBadgeEnabled(R.id.navigation_inbox))

        deliver(push)
        // Comparing with true keeps the poll going for any other result of isBadgeEnabled.
        waitFor { navigation.isBadgeEnabled(R.id.navigation_inbox) == true }
        assertEquals(false, navigation.isBadgeEnabled(R.id.navigation_home))
    }
}
