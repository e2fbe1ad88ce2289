/*
 * Tests the silent in-app pushes. Each test first brings the app's stored state to a known
 * baseline: database rows through waitForCount, and the profile in SharedPreferences through
 * loadedProfile. It then changes the backend's data under backend.lock, builds a push with the
 * backend's own pushNotification, delivers it, and polls until the local copy matches. It finally
 * checks that no notification was added. served fetches an API path with the access token the app
 * stored, so a payload can hold what the backend would answer the app. In several tests the app
 * must end with the backend's current values, not the values in the payload.
 */
package md.medici.medici.push

import android.content.Context
import android.content.SharedPreferences
import java.time.Instant
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import md.medici.backend.PushMessage
import md.medici.backend.backendJson
import md.medici.backend.obj
import md.medici.backend.str
import md.medici.backend.with
import md.medici.medici.data.dto.UsedTokens
import md.medici.medici.data.storage.AuthStorage
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The in-app message types (CONTACT, CHATS, PRICE, RESPONSE_TIME, FETCH_PROFILE,
 * NOTIFICATION_INBOX_ITEM_RESOLVED, PAYMENT): the hidden pushes that tell a logged-in patient's app that
 * something changed on the backend. Each is shaped as the backend shapes its pushes; the app applies
 * it and shows no notification.
 */
@RunWith(RobolectricTestRunner::class)
class PushUpdateTest : PushSteps() {

    /** The backend sends [uid] a push of in-app [type] whose notification data has [pushType] and [meta]. */
    private fun sent(uid: String, type: String, pushType: String, meta: JsonObject): PushMessage = synchronized(backend.lock) {
        // Holding backend.lock across both calls keeps other code that takes the same lock from
        // adding a push in between, so last() is the push just built.
        backend.pushNotification(backend.user(uid), type, pushType, "Medici", pushType, meta, null)
        backend.pushes.last()
    }

    /** [path] of the API as the backend answers it to the app's own session. */
    private fun served(path: String): JsonObject {
        // Reads the token the app saved at login, so the request is made with the app's own
        // session.
        val token = AuthStorage(application, UsedTokens()).accessToken
        val request = Request.Builder().url(backend.apiUrl + path).header("Authorization", "Bearer $token").build()
        // The response is closed by use; a missing body fails at the !!, and a body that is not a
        // JSON object fails at jsonObject.
        return OkHttpClient().newCall(request).execute().use { backendJson.parseToJsonElement(it.body!!.string()).jsonObject }
    }

    /** The patient's profile as the app stores it, once the app has loaded it after login (its language set). */
    private fun loadedProfile(patient: String): SharedPreferences {
        // Each user's profile sits in a preferences file named after its uid.
        val stored = application.getSharedPreferences("UserDataStorage-$patient", Context.MODE_PRIVATE)
        waitFor { stored.getString("profile", null)?.contains("\"language\":\"") == true }
        return stored
    }

    @Test
    fun contactUpdateStoredWithoutNotification() {
        // The connection is made and accepted before login, so the contact is stored as available
        // from the start.
        register("ann@example.com", "Secret123")
        val patient = backend.userIdOf("ann@example.com")!!
        backend.requestConnection("pr-ana-lopez", patient)
        backend.replyToConnection(patient, "pr-ana-lopez", true)
        logInPatient("ann@example.com", "Secret123")
        waitForCount(1) { count("SELECT COUNT(*) FROM Contacts WHERE id = 'pr-ana-lopez' AND available = 1") }

        // The practitioner becomes unavailable on the backend first, so the served contact in the
        // payload already carries the new value.
        synchronized(backend.lock) { backend.user("pr-ana-lopez").run { profile = profile.with("available" to false) } }
        deliver(sent(patient, "CONTACT", "contact_update",
            obj("id" to "pr-ana-lopez", "contact" to served("patients/current/contacts/pr-ana-lopez"))))

        waitForCount(1) { count("SELECT COUNT(*) FROM Contacts WHERE id = 'pr-ana-lopez' AND available = 0") }
        // No notification may exist at all, not merely none with a given title.
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun chatsUpdateReloadsListedChats() {
        val patient = loggedInPatient()
        val chatId = chatWith("pr-ana-lopez", patient)
        // The payload only lists chat ids, so the practitioner's participant row can only come
        // from reloading that chat.
        deliver(sent(patient, "CHATS", "chat_update", obj("chatUids" to listOf(chatId))))

        waitForCount(1) { count("SELECT COUNT(*) FROM ChatParticipants WHERE participantChatId = ? AND userId = 'pr-ana-lopez'", chatId) }
        assertTrue(notifications().isEmpty())
    }

    /** The pushes come stale (the practitioner changed again since): the app ends with the backend's values. */
    @Test
    fun priceAndResponseTimeChangesEndWithTheBackendValues() {
        val patient = loggedInPatient()
        val chatId = chatWith("pr-ana-lopez", patient)
        backend.postMessageAs("pr-ana-lopez", chatId, "Hello Ann")
        deliver(lastPush(patient, "Hello Ann"))
        waitForCount(1) { count("SELECT COUNT(*) FROM ChatParticipants WHERE participantChatId = ? AND userId = 'pr-ana-lopez'", chatId) }
        notificationTitled("Dr. Ana Lopez")
        // Counted after the chat message's notification shows, so the later assert covers only the
        // update pushes.
        val shown = notifications().size

        synchronized(backend.lock) {
            backend.user("pr-ana-lopez").run {
                // The backend holds 3500 and 30 minutes, while the pushes carry 3000 and 1 hour;
                // the stale payload values must not win.
                profile = profile.with("pricingModel" to obj("amount" to 3500, "currency" to "USD", "type" to "ppa"),
                    "responseTime" to obj("time" to 30, "unit" to "minute"))
            }
        }
        deliver(sent(patient, "PRICE", "pricing_model_changed", obj("userUid" to "pr-ana-lopez",
            "pricingModel" to obj("amount" to 3000, "currency" to "USD", "type" to "ppa"))))
        deliver(sent(patient, "RESPONSE_TIME", "response_time_changed", obj("userUid" to "pr-ana-lopez",
            "responseTime" to obj("time" to 1, "unit" to "hour"))))

        // The fields are matched with LIKE on their stored text, looking for the backend's numbers
        // and unit.
        waitForCount(1) {
            count("SELECT COUNT(*) FROM ChatParticipants WHERE userId = 'pr-ana-lopez' AND pricingModel LIKE '%3500%' " +
                "AND responseTime LIKE '%30%' AND responseTime LIKE '%minute%'")
        }
        assertEquals(shown, notifications().size)
    }

    @Test
    fun fetchProfileReloadsThePatient() {
        val patient = loggedInPatient()
        // The profile must be loaded first, otherwise the first load after login could bring the
        // new name without the push.
        val stored = loadedProfile(patient)

        synchronized(backend.lock) { backend.user(patient).run { profile = profile.with("firstname" to "Annie") } }
        // The payload holds only the uid, so the new first name can reach the app only through a
        // reload.
        deliver(sent(patient, "FETCH_PROFILE", "fetch_profile", obj("userUid" to patient)))

        waitFor { stored.getString("profile", null)?.contains("\"Annie\"") == true }
        assertTrue(notifications().isEmpty())
    }

    /** An inbox item that asks the app to refresh something: the contacts, the patient's profile. */
    @Test
    fun inboxItemsAskingForRefreshReloadContactsAndProfile() {
        register("ann@example.com", "Secret123")
        val patient = backend.userIdOf("ann@example.com")!!
        // The connection is only requested before login, so at login the contact is stored as
        // invitation_received.
        backend.requestConnection("pr-ana-lopez", patient)
        logInPatient("ann@example.com", "Secret123")
        val stored = loadedProfile(patient)
        waitForCount(1) { count("SELECT COUNT(*) FROM Contacts WHERE id = 'pr-ana-lopez' AND status = 'invitation_received'") }
        // Acceptance and the name change happen after that baseline, so the linked status and the
        // new name can only arrive through the two refresh items.
        backend.replyToConnection(patient, "pr-ana-lopez", true)
        synchronized(backend.lock) { backend.user(patient).run { profile = profile.with("firstname" to "Annie") } }

        // Each inbox item's text equals its action name, so lastPush finds the push by that text;
        // refresh_contacts is delivered before refresh_profile.
        for (action in listOf("refresh_contacts", "refresh_profile")) {
            synchronized(backend.lock) {
                // newId gives each item its own uid.
                backend.addInboxItem(backend.user(patient), obj("type" to "universal", "notificationItemUid" to backend.newId("ntf"),
                    "createdAt" to Instant.now(), "unread" to true, "viewed" to false,
                    "data" to obj("name" to "message", "title" to "Update", "text" to action, "receiveAction" to obj("type" to action))))
            }
            deliver(lastPush(patient, action))
        }

        waitForCount(1) { count("SELECT COUNT(*) FROM Contacts WHERE id = 'pr-ana-lopez' AND status = 'linked'") }
        waitFor { stored.getString("profile", null)?.contains("\"Annie\"") == true }
    }

    /** Items resolved elsewhere leave the inbox, unless the backend says to keep them. */
    @Test
    fun resolvedInboxItemsLeaveTheInboxUnlessKept() {
        val patient = loggedInPatient()
        val done = backend.addNotification(patient, "Lab results", "Your lab results are ready")
        deliver(lastPush(patient, "Your lab results are ready"))
        val kept = backend.addNotification(patient, "Reminder", "Your prescription was renewed")
        deliver(lastPush(patient, "Your prescription was renewed"))
        // Both items must be stored and not deleted before anything is resolved.
        waitForCount(2) { count("SELECT COUNT(*) FROM Notifications WHERE deleted = 0") }
        notificationTitled("Lab results")
        notificationTitled("Reminder")
        val shown = notifications().size

        // The first item is resolved without shouldKeep, and the second with shouldKeep set to
        // true.
        deliver(sent(patient, "NOTIFICATION_INBOX_ITEM_RESOLVED", "notification_inbox_item_resolved", obj("notificationItemUid" to done)))
        deliver(sent(patient, "NOTIFICATION_INBOX_ITEM_RESOLVED", "notification_inbox_item_resolved",
            obj("notificationItemUid" to kept, "shouldKeep" to true)))

        // Waits for exactly one deleted item, then checks that it is the item resolved without
        // shouldKeep.
        waitForCount(1) { count("SELECT COUNT(*) FROM Notifications WHERE deleted = 1") }
        assertEquals(1, count("SELECT COUNT(*) FROM Notifications WHERE deleted = 1 AND notificationId = ?", done))
        // The number of shown notifications stays the same, so resolving neither added nor removed
        // one.
        assertEquals(shown, notifications().size)
    }

    @Test
    fun declinedPaymentResolvedLeavesTheInbox() {
        val patient = loggedInPatient()
        // The consultation runs in a fresh chat with the practitioner, and declining its payment
        // makes the backend send a push whose content holds declined_payment.
        val consultationId = backend.startConsultation(chatWith("pr-ana-lopez", patient), "pr-ana-lopez")
        backend.declinePayment(consultationId)
        deliver(lastPush(patient, "declined_payment"))
        // Takes the uid of the patient's first inbox item on the backend, read under the lock.
        val item = synchronized(backend.lock) { backend.user(patient).notifications.first().str("notificationItemUid")!! }
        waitForCount(1) { count("SELECT COUNT(*) FROM Notifications WHERE notificationId = ? AND deleted = 0", item) }
        notificationTitled("Medici")
        val shown = notifications().size

        // The consultation is marked paid before the resolving push, so the backend agrees with
        // what the push says.
        backend.setPaid(consultationId)
        deliver(sent(patient, "PAYMENT", "declined_payment_resolved", obj("consultationUid" to consultationId, "notificationItemUid" to item)))

        // The same item must turn deleted, with no notification added or removed.
        waitForCount(1) { count("SELECT COUNT(*) FROM Notifications WHERE notificationId = ? AND deleted = 1", item) }
        assertEquals(shown, notifications().size)
    }
}
