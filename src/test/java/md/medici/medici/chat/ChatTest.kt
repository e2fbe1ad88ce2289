package md.medici.medici.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
        dbg(chat) { waitFor { "Welcome, how can we help?" in texts(chat) } }
        waitFor { backend.readPositionOf(patientUid, chatId) == backend.messagesOf(chatId).size }

        val position = backend.postMessageAs(backend.supportUid, chatId, "Are you there?")
        dbg(chat) { waitFor { "Are you there?" in texts(chat) } }
        waitFor { backend.readPositionOf(patientUid, chatId) == position }
    }

    @Test
    fun olderMessagesLoadOnScrollingUp() {
        val chat = openSupportChat("Message 1") { (2..70).forEach { backend.postMessageAs(backend.supportUid, chatId, "Message $it") } }
        dbg(chat) { waitFor { "Message 70" in texts(chat) } }
        val list = chat.findViewById<RecyclerView>(R.id.recycler_view)!!
        dbg(chat) { waitFor {
            list.scrollBy(0, -list.height)
            "Message 1" in texts(chat)
        } }
    }

    fun dbg(chat: android.app.Activity, block: () -> Unit) {
        try { block() } catch (e: IllegalStateException) {
            val rv = chat.findViewById<RecyclerView>(R.id.recycler_view)!!
            val a = rv.adapter as ChatAdapter
            println("DBG RV count=" + a.itemCount + " children=" + rv.childCount + " h=" + rv.height + " layoutReq=" + rv.isLayoutRequested + " canDown=" + rv.canScrollVertically(1) + " canUp=" + rv.canScrollVertically(-1) + " texts=" + texts(chat))
            println("DBG items=" + (0 until a.itemCount).map { a.getLayoutAt(it)?.let { l -> l.javaClass.simpleName } })
            println("DBG adapterPos=" + (0 until minOf(a.itemCount, 8)).map { a.getChatMessagePositionAt(it) })
            println("DBG children=" + (0 until rv.childCount).map { rv.getChildAt(it).let { c -> rv.getChildAdapterPosition(c).toString() + ":" + rv.getChildLayoutPosition(c) + ":" + shownViews(c).filterIsInstance<android.widget.TextView>().map { t -> t.text.toString() } } })
            println("DBG focus=" + chat.currentFocus + " rvFocus=" + rv.hasFocus() + " touch=" + rv.isInTouchMode)
            println("DBG first=" + (rv.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition() + " last=" + (rv.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findLastVisibleItemPosition())
            throw e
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
}
