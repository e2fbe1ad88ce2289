/*
 * Exercises the notification inbox under Robolectric against the test backend. It covers the list
 * and which notification is marked viewed, and opening an announcement and replying to it by chat.
 * It also covers a link notification opening a web page, a declined payment opening payments,
 * swipe-to-delete with undo and with the screen left at once, and opening a notification by its
 * uid. Tests seed notifications on the backend and reach the screen either through the inbox tab's
 * action or a direct intent. They then check both the shown rows and the backend's stored state.
 * Swipes are driven by calling the list's ItemTouchHelper callback, reached by reflection, rather
 * than by touch events.
 */
package md.medici.medici.main.notifications

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.medici.R
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import md.medici.medici.activity.WebViewActivity
import md.medici.medici.activity.webView.WebViewData
import md.medici.medici.chat.ChatActivity
import md.medici.medici.main.MainActivity
import md.medici.medici.main.MainTest
import md.medici.medici.main.fragmentContainer.FragmentContainerActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import md.medici.medici.main.inbox.InboxFragment
import md.medici.medici.main.notifications.announcements.AnnouncementDetailsFragment
import md.medici.medici.main.settings.payment.PaymentFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The inbox's notifications action opens the notification inbox, which lists the
 * patient's notifications; tapping, swiping and opening one by id; an announcement replied to by chat.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationInboxFragmentTest : MainTest() {

    /** Opens the notification inbox from the inbox tab's action, as the patient does. */
    private fun MainActivity.openNotifications(): Activity {
        // The notifications action is handled by the inbox fragment, so the inbox tab is selected
        // first to have that fragment to call.
        findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.navigation_inbox
        fragment<InboxFragment>().onItemSelected(R.id.action_notifications)
        // The main screen starts the notification screen, and the test opens it from that intent.
        return open(nextStarted(this))
    }

    /** The shown row of the notification list whose texts hold [text]. */
    private fun Activity.row(text: String): View {
        val list = findViewById<RecyclerView>(R.id.recycler_view)!!
        var row: View? = null
        // Only children the list has laid out are searched, so the wanted row must be on screen;
        // the loop waits until one holds the text.
        waitFor { row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in it.texts() }; row != null }
        return row!!
    }

    /**
     * A notification counts as read when its unread field is JSON false; first throws if no
     * notification has this uid.
     */
    private fun isRead(uid: String) = backend.notificationsOf(userId).first { it["notificationItemUid"] == JsonPrimitive(uid) }["unread"] == JsonPrimitive(false)

    @Test
    fun notificationsListedAndTheTopOneMarkedViewed() {
        val main = logInToMain()
        val uid = backend.addNotification(userId, "Lab results", "Your results are ready")
        val screen = main.openNotifications()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Besides the seeded notification, the list must also show a welcome notification the
        // patient already has.
        waitFor { "Lab results" in list.texts() && "Welcome to Medici" in list.texts() }
        // Only the first notification on the backend must turn viewed; the last one must stay
        // unviewed, as checked below.
        waitFor { backend.notificationsOf(userId).first()["viewed"] == JsonPrimitive(true) }
        // toString of a JSON string primitive keeps its quotes, hence the trim before comparing
        // uids.
        assertEquals(uid, backend.notificationsOf(userId).first()["notificationItemUid"]!!.toString().trim('"'))
        assertEquals(JsonPrimitive(false), backend.notificationsOf(userId).last()["viewed"])
    }

    @Test
    fun announcementOpensAndIsRepliedToByChat() {
        val (uid, main) = logInWithAnnouncement()
        val screen = main.openNotifications()

        screen.row("The clinic is closed on Friday.").performClick()
        val intent = nextStarted(screen)
        // The tap starts the container screen set to show the announcement details.
        assertEquals(FragmentContainerActivityStartItem.ANNOUNCEMENT_DETAILS, intent.getSerializableExtra("ARG_START_ITEM"))
        // Opening the announcement must mark it read on the backend.
        waitFor { isRead(uid) }

        val details = open<FragmentContainerActivity>(intent)
        // Fetching the fragment checks that the container really shows the announcement details.
        details.fragment<AnnouncementDetailsFragment>()
        val root = details.window.decorView
        // The reply button's text names the announcing doctor, so the test waits for both the
        // announcement's body and that button.
        waitFor { "The clinic is closed on Friday." in root.texts() && root.withText("Reply to Dr. Ana Lopez") != null }
        root.withText("Reply to Dr. Ana Lopez")!!.performClick()
        assertEquals(ChatActivity::class.java.name, nextStarted(details).component!!.className)
        // The reply starts a chat whose members include the announcing doctor.
        assertTrue(backend.chatIdsOf(userId).any { "pr-ana-lopez" in backend.membersOf(it) })
        // The chat was started on behalf of the announcement.
        assertTrue(backend.actionsFrom(uid).toString(), "POST /users/current/chats" in backend.actionsFrom(uid))
    }

    @Test
    fun universalLinkOpensTheWebPageAndDeclinedPaymentThePayments() {
        val main = logInToMain()
        // An external_link notification carries its target in data.url, and the web screen must
        // receive that exact url.
        val link = Json.parseToJsonElement("""{"type":"external_link","data":{"url":"https://help.example/fees"}}""").jsonObject
        backend.addNotification(userId, "New fees", "See what changes", link)
        val chat = backend.startChatAs("pr-ana-lopez", userId)
        // Declining the consultation's payment puts the payment-declined notification on the
        // backend for the row tapped below.
        backend.declinePayment(backend.startConsultation(chat, "pr-ana-lopez"))
        val screen = main.openNotifications()

        screen.row("New fees").performClick()
        val web = nextStarted(screen)
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The web page data travels as a Serializable extra keyed by the class's simple name.
        assertEquals("https://help.example/fees", (web.getSerializableExtra(WebViewData::class.java.simpleName) as WebViewData).url)

        screen.row("Payment declined").performClick()
        val payments = nextStarted(screen)
        assertEquals(FragmentContainerActivityStartItem.PAYMENT, payments.getSerializableExtra("ARG_START_ITEM"))
        // Fetching the fragment checks that the container starts on the payment screen.
        open<FragmentContainerActivity>(payments).fragment<PaymentFragment>()
    }

    @Test
    fun swipedNotificationIsDeletedUnlessUndone() {
        val main = logInToMain()
        val kept = backend.addNotification(userId, "Lab results", "Your results are ready")
        val screen = main.openNotifications()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        // The ItemTouchHelper sits among the list's item decorations and keeps its callback in the
        // private field mCallback, so reflection reaches it; single fails unless exactly one
        // helper is attached.
        val swipe = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
            .let { helper -> ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback }

        // Calling onSwiped directly skips the gesture and runs the swipe handling for that row.
        swipe.onSwiped(list.getChildViewHolder(screen.row("Lab results")), ItemTouchHelper.LEFT)
        // The row leaves the list at once while an Undo text is shown.
        waitFor { "Lab results" !in list.texts() && screen.window.decorView.withText("Undo") != null }
        screen.window.decorView.withText("Undo")!!.performClick()
        // Undo must bring the row back.
        waitFor { "Lab results" in list.texts() }

        // This swipe is not undone, so the welcome notification must be deleted on the backend,
        // leaving only the seeded one.
        swipe.onSwiped(list.getChildViewHolder(screen.row("Welcome to Medici")), ItemTouchHelper.LEFT)
        waitFor { backend.notificationsOf(userId).size == 1 }
        assertEquals(listOf(kept), backend.notificationsOf(userId).map { it["notificationItemUid"]!!.toString().trim('"') })
    }

    /** A notification swiped away is still deleted on the server when the screen is left before the undo delay ends. */
    @Test
    fun swipedNotificationIsDeletedWhenTheScreenIsLeftAtOnce() {
        val main = logInToMain()
        val uid = backend.addNotification(userId, "Lab results", "Your results are ready")
        // The screen is built through a controller, not through the inbox, so the test can drive
        // it all the way to destroy.
        val controller = Robolectric.buildActivity(FragmentContainerActivity::class.java,
            FragmentContainerActivity.createIntent(main, FragmentContainerActivityStartItem.NOTIFICATION_INBOX)).setup()
        val screen = controller.get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        val swipe = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
            .let { helper -> ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback }

        swipe.onSwiped(list.getChildViewHolder(screen.row("Lab results")), ItemTouchHelper.LEFT)
        waitFor { "Lab results" !in list.texts() }
        // Finishing and destroying right after the swipe leaves the screen before any undo delay
        // ends; the delete must still reach the backend.
        screen.finish()
        controller.pause().stop().destroy()
        waitFor { backend.notificationsOf(userId).none { it["notificationItemUid"] == JsonPrimitive(uid) } }
    }

    @Test
    fun notificationOpenedById() {
        val (uid, main) = logInWithAnnouncement()

        // A uid in the start intent makes the inbox open that notification itself, with no tap,
        // starting the announcement details.
        val screen = open<Activity>(FragmentContainerActivity.createIntent(main, FragmentContainerActivityStartItem.NOTIFICATION_INBOX, uid))
        val intent = nextStarted(screen)
        assertEquals(FragmentContainerActivityStartItem.ANNOUNCEMENT_DETAILS, intent.getSerializableExtra("ARG_START_ITEM"))
        waitFor { isRead(uid) }
    }

    /** A patient connected to a doctor who announced a closure logs in: the announcement's uid and the main screen. */
    private fun logInWithAnnouncement(): Pair<String, MainActivity> {
        // The doctor is connected both ways before announcing, so the announcement reaches the
        // patient and is the first notification on the backend.
        register(email, "Secret123")
        backend.requestConnection("pr-ana-lopez", userId)
        backend.replyToConnection(userId, "pr-ana-lopez", true)
        backend.announce("pr-ana-lopez", "The clinic is closed on Friday.")
        val uid = backend.notificationsOf(userId).first()["notificationItemUid"]!!.toString().trim('"')
        val login = openLogin()
        login.logIn(email, "Secret123")
        return uid to open<MainActivity>(nextStarted(login))
    }
}
