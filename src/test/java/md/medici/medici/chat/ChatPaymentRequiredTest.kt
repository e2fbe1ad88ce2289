package md.medici.medici.chat

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import md.medici.backend.objOrNull
import md.medici.medici.main.settings.payment.card.CardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** J36: writing to a doctor who charges, without a payment method, offers the options to add one; a card is added from there. */
@RunWith(RobolectricTestRunner::class)
class ChatPaymentRequiredTest : ChatScreen() {

    @Test
    fun messageToPricedDoctorAsksForPaymentMethod() {
        register("ann@example.com", "Secret123")
        val login = openLogin()
        login.logIn("ann@example.com", "Secret123")
        val main = open<Activity>(nextStarted(login))
        patientUid = backend.userIdOf("ann@example.com")!!
        val doctor = backend.practitionerIds.first { backend.users.getValue(it).profile.objOrNull("pricingModel") != null }
        chatId = backend.startChatAs(doctor, patientUid)
        backend.postMessageAs(doctor, chatId, "How can I help?")
        val chat = open<Activity>(ChatActivity.newIntent(main, chatId))
        waitFor { "How can I help?" in texts(chat) }

        send(chat, "I have a rash")
        val options = listOf("Add a payment method to continue", "Add payment method", "Add activation code")
        waitFor { shownDialog()?.let { dialogTexts(it).containsAll(options) } == true }
        val picker = shownDialog()!!
        tapOption(picker, "Add payment method")
        var card: Intent? = null
        waitFor { card = shadowOf(chat).nextStartedActivityForResult?.intent; card?.component?.className == CardActivity::class.java.name }
        assertTrue(backend.messagesOf(chatId).none { textOf(it) == "I have a rash" })
        assertEquals(false, picker.isShowing)
    }

    private fun shownDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }

    /** Taps the row of the picker's list that shows [text]. */
    private fun tapOption(dialog: Dialog, text: String) {
        var row: View = shownViews(dialog.window!!.decorView).first { it is TextView && it.text.toString() == text }
        while (row.parent !is AdapterView<*>) row = row.parent as View
        val list = row.parent as AdapterView<*>
        list.performItemClick(row, list.getPositionForView(row), 0)
    }

    private fun dialogTexts(dialog: Dialog) =
        shownViews(dialog.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
}
