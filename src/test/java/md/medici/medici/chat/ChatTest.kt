package md.medici.medici.chat

import android.view.View
import com.medici.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 1.1: open a chat and see its history, send, get live messages, mark as read, page, resend. */
@RunWith(RobolectricTestRunner::class)
class ChatTest : ChatScreen() {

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
