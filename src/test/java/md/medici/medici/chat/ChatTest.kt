package md.medici.medici.chat

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.medici.R
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import md.medici.medici.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 1.1: open a chat and see its history, send, get live messages, mark as read, page, resend. */
@RunWith(RobolectricTestRunner::class)
class ChatTest : AppTest() {

    private lateinit var chatId: String
    private lateinit var patientUid: String

    @Test
    fun sendTextAndReceiveLive() {
        val chat = openSupportChat("Welcome, how can we help?")
        waitFor { "Welcome, how can we help?" in texts(chat) }

        send(chat, "I need a prescription")
        waitFor { backend.messagesOf(chatId).any { textOf(it) == "I need a prescription" } }
        waitFor { bubble(chat, "I need a prescription")?.findViewById<View>(R.id.sent_image)?.isShown == true }

        backend.acknowledgeAs(backend.supportUid, chatId)
        waitFor { bubble(chat, "I need a prescription")?.findViewById<View>(R.id.ack_image)?.isShown == true }

        backend.postMessageAs(backend.supportUid, chatId, "Sure, which one?")
        waitFor { "Sure, which one?" in texts(chat) }
    }

    @Test
    fun shownMessagesAreMarkedAsRead() {
        val chat = openSupportChat("Welcome, how can we help?")
        waitFor { "Welcome, how can we help?" in texts(chat) }
        waitFor { backend.readPositionOf(patientUid, chatId) == backend.messagesOf(chatId).size }

        val position = backend.postMessageAs(backend.supportUid, chatId, "Are you there?")
        waitFor { "Are you there?" in texts(chat) }
        waitFor { backend.readPositionOf(patientUid, chatId) == position }
    }

    @Test
    fun olderMessagesLoadOnScrollingUp() {
        val chat = openSupportChat("Message 1") { (2..70).forEach { backend.postMessageAs(backend.supportUid, chatId, "Message $it") } }
        waitFor { "Message 70" in texts(chat) }
        val list = chat.findViewById<RecyclerView>(R.id.recycler_view)!!
        waitFor(20_000) {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            "Message 1" in texts(chat)
        }
    }

    @Test
    fun failedMessageIsResent() {
        val chat = openSupportChat("Welcome, how can we help?")
        waitFor { "Welcome, how can we help?" in texts(chat) }
        backend.chatServerDown = true
        send(chat, "Hello?")
        waitFor { bubble(chat, "Hello?")?.findViewById<View>(R.id.retry_text_view)?.isShown == true }
        assertEquals(0, backend.messagesOf(chatId).count { textOf(it) == "Hello?" })

        backend.chatServerDown = false
        bubble(chat, "Hello?")!!.findViewById<View>(R.id.retry_text_view)!!.performClick()
        waitFor { backend.messagesOf(chatId).count { textOf(it) == "Hello?" } == 1 }
        waitFor { bubble(chat, "Hello?")?.findViewById<View>(R.id.sent_image)?.isShown == true }
    }

    /**
     * Logs a new patient in, lets the support user start a chat and write [first] (then [more]),
     * and opens the chat as the app does.
     */
    private fun openSupportChat(first: String, more: () -> Unit = {}): Activity {
        register("ann@example.com", "Secret123")
        val login = openLogin()
        login.logIn("ann@example.com", "Secret123")
        val main = open<Activity>(nextStarted(login))
        patientUid = backend.userIdOf("ann@example.com")!!
        chatId = backend.startChatAs(backend.supportUid, patientUid)
        backend.postMessageAs(backend.supportUid, chatId, first)
        more()
        return open(ChatActivity.newIntent(main, chatId))
    }

    private fun send(chat: Activity, text: String) {
        chat.findViewById<EditText>(R.id.message_edit_text)!!.setText(text)
        waitFor { chat.findViewById<View>(R.id.send_message_button)!!.isShown }
        chat.findViewById<View>(R.id.send_message_button)!!.performClick()
    }

    private fun textOf(message: JsonObject): String? =
        message["message"]?.jsonObject?.get("content")?.jsonObject?.get("text")?.jsonPrimitive?.content

    /** The shown bubble of the message with this text (the row that holds its status icons). */
    private fun bubble(chat: Activity, text: String): View? {
        var view: View? = shownViews(chat.window.decorView).firstOrNull { it is TextView && it.text.toString() == text }
        while (view != null && view.findViewById<View>(R.id.sent_image) == null) view = view.parent as? View
        return view
    }

    private fun texts(chat: Activity): List<String> =
        shownViews(chat.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    private fun shownViews(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shownViews(view.getChildAt(it)) }
        else -> listOf(view)
    }
}
