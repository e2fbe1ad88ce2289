/*
 * Robolectric tests that tap each kind of chat bubble and check what it opens. Each test opens a
 * chat with a seeded practitioner and has the backend add a message of one content type. It waits
 * until the newest row of the chat list shows that message, taps a view in the row, and then
 * either checks the started Intent's target class or opens it and waits for its text. Messages are
 * written straight into the backend under `backend.lock` by `postAs` and `postWithDocument`.
 * `tapNewest` makes sure a tap never lands on the previous message's row.
 */
package md.medici.medici.chat

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.medici.R
import java.io.ByteArrayOutputStream
import java.time.Instant
import kotlinx.serialization.json.JsonObject
import md.medici.backend.StoredDocument
import md.medici.backend.obj
import md.medici.backend.str
import md.medici.medici.activity.WebViewActivity
import md.medici.medici.activity.webView.WebViewData
import md.medici.medici.data.dto.chat.ChatAnnouncementData
import md.medici.medici.main.documentPreview.DocumentPreviewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bubbles of a chat open what they show: documents, prescriptions, referrals, announcements, consult summaries, payments. */
@RunWith(RobolectricTestRunner::class)
class ChatBubbleTest : ChatScreen() {

    private val doctor = "pr-ana-lopez"

    /** A doctor who does not charge: the patient's messages to him pass the payment gate. */
    private val freeDoctor = "pr-ben-carter"

    /**
     * Waits for the first message so the chat has loaded before a test posts more into it.
     */
    private fun openDoctorChat(doctor: String = this.doctor): Activity {
        val chat = openChatWith(doctor, "Hello, I am your doctor")
        waitFor { "Hello, I am your doctor" in texts(chat) }
        return chat
    }

    @Test
    fun documentAndVideoOpenTheirPreview() {
        val chat = openDoctorChat()
        // `png()` supplies the bytes, and `newestRow` waits until the new row shows its
        // `image_view`.
        backend.postDocumentAs(doctor, chatId, "rash.png", "image/png", png())
        newestRow(chat, R.id.image_view).performClick()
        val image = open<Activity>(nextStarted(chat))
        waitFor { image.findViewById<TextView>(R.id.title_text_view)?.text?.toString() == "rash.png" }

        backend.postDocumentAs(doctor, chatId, "exercise.mp4", "video/mp4", ByteArray(64))
        // Waiting for `play_button` tells the video row apart, because `image_view` is already
        // shown in the earlier image row and `newestRow` alone could tap that one.
        waitFor { newestRowOrNull(chat, R.id.play_button)?.isShown == true }
        newestRow(chat, R.id.image_view).performClick()
        // Only the target class is checked here; the preview is not opened.
        assertEquals(DocumentPreviewActivity::class.java.name, nextStarted(chat).component!!.className)
    }

    @Test
    fun prescriptionAndReferralOpenTheirPreview() {
        val chat = openDoctorChat()
        // Adds a prescription status of "sent" to the message content, along with the document
        // that `postWithDocument` attaches.
        postWithDocument("rx.png", obj("type" to "prescription-status", "status" to "sent"))
        tapNewest(chat, R.id.content)
        val prescription = open<Activity>(nextStarted(chat))
        waitFor { chat.getString(R.string.e_prescription) in texts(prescription) }

        postWithDocument("referral.png", obj("type" to "referral"))
        tapNewest(chat, R.id.content)
        val referral = open<Activity>(nextStarted(chat))
        waitFor { "referral.png" in texts(referral) }
    }

    @Test
    fun announcementReplyOpensTheAnnouncement() {
        // The patient is registered first, because `openChatWith` registers only when the address
        // is unknown and the uid is needed before the chat opens.
        register("ann@example.com", "Secret123")
        val uid = backend.userIdOf("ann@example.com")!!
        // The doctor requests the connection and the patient accepts it; the announcement then
        // shows up among the patient's notifications.
        backend.requestConnection(freeDoctor, uid)
        backend.replyToConnection(uid, freeDoctor, true)
        val announcementUid = backend.announce(freeDoctor, "The clinic is closed on Friday")
        // `first` throws if no notification has type "announcement".
        val item = backend.users.getValue(uid).notifications.first { it.str("type") == "announcement" }.str("notificationItemUid")!!
        val first = openDoctorChat(freeDoctor)

        // A second chat screen is opened with `ChatAnnouncementData`, so the message sent from it
        // is a reply to that announcement.
        val chat = open<Activity>(ChatActivity.newIntent(first, chatId, null, ChatAnnouncementData(item, announcementUid)))
        send(chat, "Is it open on Saturday?")
        waitFor { backend.messagesOf(chatId).any { textOf(it) == "Is it open on Saturday?" } }
        // The reply bubble carries a link whose Spanned text ends with the announcement label.
        waitFor { shownViews(chat.window.decorView).any { it is TextView && it.text is Spanned && it.text.toString().endsWith(chat.getString(R.string.announcement)) } }
        val link = shownViews(chat.window.decorView).filterIsInstance<TextView>().first { it.text is Spanned && it.text.toString().endsWith(chat.getString(R.string.announcement)) }
        (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
        val announcement = open<Activity>(nextStarted(chat))
        waitFor { "The clinic is closed on Friday" in texts(announcement) }
    }

    @Test
    fun consultSummaryOpensItsDetails() {
        val chat = openDoctorChat()
        // Starting a consultation and marking it paid adds the summary row that `details_content`
        // belongs to.
        backend.setPaid(backend.startConsultation(chatId, doctor))
        tapNewest(chat, R.id.details_content)
        val summary = open<Activity>(nextStarted(chat))
        // Expects the doctor's display name and the price.
        waitFor { texts(summary).containsAll(listOf("Ana Lopez", "$25")) }
    }

    @Test
    fun paymentBubblesOpenLearnMoreAndUpdatePayment() {
        val chat = openDoctorChat()
        // A card-hold status message whose `clickAction` URL is what the row should open.
        postAs(doctor, obj("type" to "card-hold-status", "cardHoldStatus" to "success", "cardHoldDuration" to obj("time" to 7, "unit" to "day"),
            "amount" to 2500, "currency" to "USD", "clickAction" to "https://help.telehealth.example/holds"))
        // An id of 0 taps the row itself.
        tapNewest(chat, 0)
        val help = nextStarted(chat)
        assertEquals(WebViewActivity::class.java.name, help.component!!.className)
        // `WebViewData` is read from the extras under its class's simple name.
        assertEquals("https://help.telehealth.example/holds", (help.extras!!.get(WebViewData::class.java.simpleName) as WebViewData).url)

        // A declined consultation payment adds a row with an `update_payment` button.
        backend.declinePayment(backend.startConsultation(chatId, doctor))
        tapNewest(chat, R.id.update_payment)
        val payment = open<Activity>(nextStarted(chat))
        waitFor { "Add new card" in texts(payment) }
    }

    /** The doctor sends a message with [content] that carries a new document [name] (a small PNG). */
    private fun postWithDocument(name: String, content: JsonObject) {
        // The document is stored directly in the backend's map, so the message can refer to its id
        // without an upload.
        val doc = StoredDocument(backend.newId("doc"), doctor, name, "image/png", png(), "document", Instant.now())
        synchronized(backend.lock) { backend.documents[doc.uid] = doc }
        // Map `plus` keeps the keys of `content` and adds `docIds` plus a `documents` list that
        // marks the document "available".
        postAs(doctor, JsonObject(content + obj("docIds" to listOf(doc.uid), "documents" to listOf(obj("uid" to doc.uid, "status" to "available")))))
    }

    /** [uid] writes a message with this content into the chat, as its app would. */
    private fun postAs(uid: String, content: JsonObject) = synchronized(backend.lock) {
        // The content is wrapped in a "msg" envelope, as `textOf` later expects under
        // `message.content`.
        backend.addMessage(backend.chats.getValue(chatId), backend.user(uid), obj("type" to "msg", "content" to content), null)
    }

    private fun list(chat: Activity) = chat.findViewById<RecyclerView>(R.id.recycler_view)!!

    /** The view [id] in the row of the newest message (the reverse list's first), once the backend's last message is shown there. */
    private fun newestRowOrNull(chat: Activity, id: Int): View? =
        list(chat).findViewHolderForAdapterPosition(0)?.itemView?.let { if (id == 0) it else it.findViewById<View>(id) }?.takeIf { it.isShown }

    private fun newestRow(chat: Activity, id: Int): View {
        waitFor { newestRowOrNull(chat, id) != null }
        return newestRowOrNull(chat, id)!!
    }

    /** Taps the view [id] (0: the row itself) of the newest message once the last message that the backend holds is shown. */
    private fun tapNewest(chat: Activity, id: Int) {
        // `last` is the backend's message count before the wait. Requiring adapter position 0 to
        // equal it keeps the tap off an older row that is still on top before the list updates.
        val last = backend.messagesOf(chatId).size
        // `hasOnClickListeners` also waits until the row is bound with its click handler.
        waitFor { (list(chat).adapter as ChatAdapter).getChatMessagePositionAt(0) == last && newestRowOrNull(chat, id)?.hasOnClickListeners() == true }
        newestRowOrNull(chat, id)!!.performClick()
    }

    private fun png(): ByteArray {
        // A 4×4 ARGB bitmap compressed to PNG gives real image bytes for the preview to decode.
        val bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
        return ByteArrayOutputStream().also { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
    }
}
