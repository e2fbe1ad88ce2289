package md.medici.medici.chat

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.medici.R
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import md.medici.medici.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 1.1: open a chat, see its history, send a message and get one live. */
@RunWith(RobolectricTestRunner::class)
class ChatTest : AppTest() {

    @Test
    fun openChatSendAndReceive() {
        val chat = openSupportChat("Welcome, how can we help?")
        waitFor { "Welcome, how can we help?" in texts(chat.window.decorView) }

        chat.findViewById<EditText>(R.id.message_edit_text)!!.setText("I need a prescription")
        waitFor { chat.findViewById<View>(R.id.send_message_button)!!.isShown }
        chat.findViewById<View>(R.id.send_message_button)!!.performClick()
        waitFor { backend.messagesOf(chatId).any { textOf(it) == "I need a prescription" } }
        waitFor { "I need a prescription" in texts(chat.window.decorView) }

        backend.postMessageAs(backend.supportUid, chatId, "Sure, which one?")
        waitFor { "Sure, which one?" in texts(chat.window.decorView) }
    }

    private lateinit var chatId: String

    /** Logs a new patient in, lets the support user start a chat and write [first], and opens it as the app does. */
    private fun openSupportChat(first: String): Activity {
        register("ann@example.com", "Secret123")
        val login = openLogin()
        login.logIn("ann@example.com", "Secret123")
        val main = open<Activity>(nextStarted(login))
        chatId = backend.startChatAs(backend.supportUid, backend.userIdOf("ann@example.com")!!)
        backend.postMessageAs(backend.supportUid, chatId, first)
        return open(ChatActivity.newIntent(main, chatId))
    }

    private fun textOf(message: JsonObject): String? =
        message["message"]?.jsonObject?.get("content")?.jsonObject?.get("text")?.jsonPrimitive?.content

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
