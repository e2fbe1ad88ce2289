package md.medici.medici.main.notifications

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.medici.R
import md.medici.medici.main.MainTest
import md.medici.medici.main.inbox.InboxFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D6, E1: the inbox's notifications action opens the notification inbox, which lists the patient's notifications. */
@RunWith(RobolectricTestRunner::class)
class NotificationInboxFragmentTest : MainTest() {

    @Test
    fun notificationsListedFromTheInbox() {
        val main = logInToMain()
        backend.addNotification(userId, "Lab results", "Your results are ready")
        main.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.navigation_inbox
        main.fragment<InboxFragment>().onItemSelected(R.id.action_notifications)
        val screen = open<Activity>(nextStarted(main))
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor { "Lab results" in list.texts() && "Welcome to Medici" in list.texts() }
    }
}
