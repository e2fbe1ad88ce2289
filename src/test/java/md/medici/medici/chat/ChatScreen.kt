package md.medici.medici.chat

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.medici.R
import java.io.File
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import md.medici.medici.AppTest

/** Steps that the chat tests share: a logged-in patient in a chat with the support user, and what the screen shows. */
abstract class ChatScreen : AppTest() {

    lateinit var chatId: String
    lateinit var patientUid: String

    /**
     * Logs a new patient in, lets the support user start a chat and write [first] (then [more]),
     * and opens the chat as the app does.
     */
    fun openSupportChat(first: String, more: () -> Unit = {}): Activity = openChatWith(backend.supportUid, first, more)

    /** As [openSupportChat], with the user [otherUid] (e.g. a seeded practitioner) starting the chat. */
    fun openChatWith(otherUid: String, first: String, more: () -> Unit = {}): Activity {
        if (backend.userIdOf("ann@example.com") == null) register("ann@example.com", "Secret123")
        val login = openLogin()
        login.logIn("ann@example.com", "Secret123")
        val main = open<Activity>(nextStarted(login))
        patientUid = backend.userIdOf("ann@example.com")!!
        chatId = backend.startChatAs(otherUid, patientUid)
        backend.postMessageAs(otherUid, chatId, first)
        more()
        return open(ChatActivity.newIntent(main, chatId))
    }

    fun send(chat: Activity, text: String) {
        chat.findViewById<EditText>(R.id.message_edit_text)!!.setText(text)
        tapSend(chat)
    }

    fun tapSend(chat: Activity) {
        waitFor { chat.findViewById<View>(R.id.send_message_button)!!.isShown }
        chat.findViewById<View>(R.id.send_message_button)!!.performClick()
    }

    fun textOf(message: JsonObject): String? =
        message["message"]?.jsonObject?.get("content")?.jsonObject?.get("text")?.jsonPrimitive?.content

    /** Ids of the documents that a message carries. */
    fun docIdsOf(message: JsonObject): List<String> =
        message["message"]?.jsonObject?.get("content")?.jsonObject?.get("docIds")?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()

    /** The shown bubble of the message with this text (the row that holds its status icons). */
    fun bubble(chat: Activity, text: String): View? {
        var view: View? = shownViews(chat.window.decorView).firstOrNull { it is TextView && it.text.toString() == text }
        while (view != null && view.findViewById<View>(R.id.sent_image) == null) view = view.parent as? View
        return view
    }

    fun texts(screen: Activity): List<String> =
        shownViews(screen.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }

    /** Taps the shown view with this text, or its nearest clickable parent. */
    fun tapText(screen: Activity, text: String) {
        var view: View? = shownViews(screen.window.decorView).first { it is TextView && it.text.toString() == text }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
    }

    fun shownViews(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> listOf(view) + (0 until view.childCount).flatMap { shownViews(view.getChildAt(it)) }
        else -> listOf(view)
    }
}

/**
 * The device's files as a document picker hands them out: content://[AUTHORITY]/<name>, with a
 * display name, a size (as reported, which may be more than the bytes kept) and a type.
 */
class PickedFilesProvider : ContentProvider() {

    class Picked(val file: File, val type: String, val reportedSize: Long)

    companion object {
        const val AUTHORITY = "md.medici.medici.test.picked"
        val files = HashMap<String, Picked>()

        fun add(name: String, type: String, bytes: ByteArray, reportedSize: Long = bytes.size.toLong()): Uri {
            val file = File.createTempFile("picked", name).apply { writeBytes(bytes); deleteOnExit() }
            files[name] = Picked(file, type, reportedSize)
            return Uri.parse("content://$AUTHORITY/$name")
        }
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor? {
        val picked = files[uri.lastPathSegment] ?: return null
        val columns = projection ?: arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)
        return MatrixCursor(columns).apply {
            addRow(columns.map { if (it == OpenableColumns.SIZE) picked.reportedSize else uri.lastPathSegment })
        }
    }

    override fun getType(uri: Uri): String? = files[uri.lastPathSegment]?.type

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? =
        files[uri.lastPathSegment]?.let { ParcelFileDescriptor.open(it.file, ParcelFileDescriptor.MODE_READ_ONLY) }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
}
