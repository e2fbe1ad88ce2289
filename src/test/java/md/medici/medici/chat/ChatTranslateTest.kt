package md.medici.medici.chat

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.medici.R
import md.medici.backend.bool
import md.medici.backend.obj
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** 1.1, 1.1b: translate a message written in another language; asked to translate automatically, the patient says yes. */
@RunWith(RobolectricTestRunner::class)
class ChatTranslateTest : ChatScreen() {

    @Test
    fun translatingTwiceOffersAutoTranslate() {
        val doctor = "pr-cara-diaz"
        val chat = openChatWith(doctor, "Hello") {
            synchronized(backend.lock) {
                backend.addMessage(backend.chats.getValue(chatId), backend.user(doctor),
                    obj("type" to "msg", "content" to obj("type" to "text", "text" to "Hola, ¿cómo está?", "language" to "es")), null)
            }
        }
        waitFor { "Hola, ¿cómo está?" in texts(chat) }
        // No translation service stands in: the chat server answers with a translation error and
        // the original stays shown. The first tap shows the translation, the second the original;
        // the third asks whether to translate automatically.
        repeat(3) {
            waitFor { translateAction(chat)?.isEnabled == true }
            translateAction(chat)!!.performClick()
        }
        val title = chat.getString(R.string.auto_translate_modal_title, "English")
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(true, shownViews(dialog.window!!.decorView).any { it is android.widget.TextView && it.text.toString() == title })
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { backend.users.getValue(patientUid).profile.bool("autoTranslate") == true }
        assertEquals(true, "Hola, ¿cómo está?" in texts(chat))
    }

    private fun translateAction(chat: android.app.Activity): View? =
        shownViews(chat.window.decorView).firstOrNull { it.id == R.id.translate_action }
}
