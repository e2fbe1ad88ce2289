package md.medici.medici.chat

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.medici.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Open a chat and see its history, send, get live messages, mark as read, page, resend. */
@RunWith(RobolectricTestRunner::class)
class ChatTest : ChatScreen() {

    @Test
    fun sendTextAndReceiveLive() {
        val chat = openSupportChat("Welcome, how can we help?")
        // The header, the message and the input bar share the screen.
        waitFor {
            onScreen(chat, "Welcome, how can we help?") && onScreen(chat.findViewById(R.id.participant_name_text_view)) &&
                onScreen(chat.findViewById(R.id.message_edit_text))
        }
        // The practitioners' schedule button and its badge are not a patient's.
        assertEquals(false, chat.findViewById<View>(R.id.schedule_button)!!.isShown || chat.findViewById<View>(R.id.schedule_badge)!!.isShown)

        send(chat, "I need a prescription")
        waitFor { backend.messagesOf(chatId).any { textOf(it) == "I need a prescription" } }
        waitFor { bubble(chat, "I need a prescription")?.findViewById<View>(R.id.sent_image)?.isShown == true }

        backend.acknowledgeAs(backend.supportUid, chatId)
        waitFor { bubble(chat, "I need a prescription")?.findViewById<View>(R.id.ack_image)?.isShown == true }

        backend.postMessageAs(backend.supportUid, chatId, "Sure, which one?")
        waitFor { onScreen(chat, "Sure, which one?") }
    }

    @Test
    fun sendButtonFollowsTypedText() {
        // The send button shows while the input holds text, hides when it is cleared, and shows again on typing.
        val chat = openSupportChat("Welcome, how can we help?")
        waitFor { "Welcome, how can we help?" in texts(chat) }
        val input = chat.findViewById<EditText>(R.id.message_edit_text)!!
        val sendButton = chat.findViewById<View>(R.id.send_message_button)!!
        waitFor { !sendButton.isShown }
        input.setText("Hi")
        waitFor { sendButton.isShown }
        input.setText("")
        waitFor { !sendButton.isShown }
        input.setText("Hi again")
        waitFor { sendButton.isShown }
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
        waitFor { onScreen(chat, "Message 70") }
        val list = chat.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Dragged up as a finger does: the list reports each scroll at once, so it no longer counts as
        // pinned to the newest message and a chat update does not pull it back there.
        waitFor {
            list.scrollBy(0, -list.height)
            onScreen(chat, "Message 1")
        }
    }

    /** The shown view with this text lies at least partly within the screen (not clipped away by the list). */
    private fun onScreen(chat: Activity, text: String): Boolean =
        onScreen(shownViews(chat.window.decorView).firstOrNull { it is TextView && it.text.toString() == text })

    private fun onScreen(view: View?): Boolean = view != null && view.isShown && view.getGlobalVisibleRect(Rect())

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
}
