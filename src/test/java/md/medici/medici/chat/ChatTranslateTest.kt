package md.medici.medici.chat

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.medici.R
import md.medici.backend.bool
import md.medici.backend.obj
import md.medici.backend.objOrNull
import md.medici.backend.str
import md.medici.medici.main.fragmentContainer.FragmentContainerActivity
import md.medici.medici.main.fragmentContainer.FragmentContainerActivityStartItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Translate a message written in another language; asked to translate automatically, the patient says yes, no or opens the settings. */
@RunWith(RobolectricTestRunner::class)
class ChatTranslateTest : ChatScreen() {

    private val spanish = "Hola, ¿cómo está?"

    @Test
    fun translatingTwiceOffersAutoTranslate() {
        val (chat, dialog) = askAutoTranslate()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { backend.users.getValue(patientUid).profile.bool("autoTranslate") == true }
        assertEquals(true, spanish in texts(chat))
    }

    @Test
    fun autoTranslateDeclinedIsNotAskedAgainInThisChat() {
        val (chat, dialog) = askAutoTranslate()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        assertEquals(false, backend.users.getValue(patientUid).profile.bool("autoTranslate"))
        // The answer resets the count and the message stays shown translated: toggles 5 and 7
        // count, the 7th would ask again but for the remembered "no".
        repeat(4) { toggle(chat) }
        waitFor { translateAction(chat)?.isEnabled == true }
        assertSame(dialog, ShadowDialog.getLatestDialog())
        assertEquals(false, dialog.isShowing)
    }

    @Test
    fun autoTranslateSettingsOpensChatTranslation() {
        val (chat, dialog) = askAutoTranslate()
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        val intent = nextStarted(chat)
        assertEquals(FragmentContainerActivity::class.java.name, intent.component!!.className)
        assertEquals(FragmentContainerActivityStartItem.CHAT_TRANSLATION, intent.getSerializableExtra("ARG_START_ITEM"))
        val settings = open<Activity>(intent)
        waitFor { settings.findViewById<View>(R.id.switch_view)?.isShown == true }
    }

    /**
     * The stand-in has no translation service; it answers a text written in a variant of the
     * reader's language (here en-US to an English reader) with that text as its translation,
     * which the bubble then shows as translated.
     */
    @Test
    fun translationReceivedIsShownWithSeeOriginal() {
        val text = "See you at noon"
        var msgId = ""
        val chat = openChatWith("pr-cara-diaz", "Hello") {
            synchronized(backend.lock) {
                msgId = backend.addMessage(backend.chats.getValue(chatId), backend.user("pr-cara-diaz"),
                    obj("type" to "msg", "content" to obj("type" to "text", "text" to text, "language" to "en-US")), null)
                    .objOrNull("message")!!.str("msgId")!!
            }
        }
        waitFor { (translateAction(chat) as? TextView)?.text == chat.getString(R.string.see_translation) }
        translateAction(chat)!!.performClick()
        waitFor { (translateAction(chat) as? TextView)?.text == chat.getString(R.string.see_original) }
        assertEquals(true, backend.requests.any { it.endsWith("chat/$chatId/messages/$msgId?translate=true") })
        assertEquals(true, text in texts(chat))
    }

    /**
     * Opens a chat where the doctor wrote in Spanish and toggles its translation three times: no
     * translation service stands in, so the chat server answers with a translation error and the
     * original stays shown. The first tap shows the translation, the second the original; the
     * third asks whether to translate automatically.
     */
    private fun askAutoTranslate(): Pair<Activity, AlertDialog> {
        val doctor = "pr-cara-diaz"
        val chat = openChatWith(doctor, "Hello") {
            synchronized(backend.lock) {
                backend.addMessage(backend.chats.getValue(chatId), backend.user(doctor),
                    obj("type" to "msg", "content" to obj("type" to "text", "text" to spanish, "language" to "es")), null)
            }
        }
        waitFor { spanish in texts(chat) }
        repeat(3) { toggle(chat) }
        val title = chat.getString(R.string.auto_translate_modal_title, "English")
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(true, shownViews(dialog.window!!.decorView).any { it is TextView && it.text.toString() == title })
        return chat to dialog
    }

    private fun toggle(chat: Activity) {
        waitFor { translateAction(chat)?.isEnabled == true }
        translateAction(chat)!!.performClick()
    }

    private fun translateAction(chat: Activity): View? =
        shownViews(chat.window.decorView).firstOrNull { it.id == R.id.translate_action }
}
