/*
 * Sets up an ended consultation through backend calls and the patient API, then opens it from the
 * consult history in settings and exports its invoice. endedConsultation connects the practitioner
 * to the patient, accepts the connection, opens a chat, starts the consultation, marks it paid
 * when asked to and ends it. openSummary opens the history, taps the practitioner and waits for
 * the summary, which shows in the same activity. The paid case reads the shared PDF back through
 * the content resolver; the unpaid case expects a refusal in a snackbar.
 */
package md.medici.medici.main.settings.consultHistory

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.medici.R
import md.medici.medici.main.settings.SettingsAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** AJ1, AJ2, AK1, AK2: consult history from the settings menu; a consultation's summary and its invoice shared as a PDF. */
@RunWith(RobolectricTestRunner::class)
class ConsultHistoryTest : SettingsAppTest() {

    /** A consultation with Dr. Ana Lopez (family medicine), ended by her; its id. */
    private fun endedConsultation(paid: Boolean): String {
        register(EMAIL, PASSWORD)
        uid = backend.userIdOf(EMAIL)!!
        val practitioner = "pr-ana-lopez"
        backend.requestConnection(practitioner, uid)
        // The connection request comes from the backend side, and the patient accepts it through
        // the API.
        api("POST", "patients/current/replyToConnectionRequest", """{"userTuid":"$practitioner","status":"accepted"}""")
        // The chat id is taken from the first "chatId" string in the JSON reply; the !! fails the
        // setup if there is none.
        val chat = Regex("\"chatId\":\"([^\"]+)\"").find(api("POST", "users/current/chats", """{"participants":["$practitioner"]}"""))!!.groupValues[1]
        return backend.startConsultation(chat, practitioner).also {
            if (paid) backend.setPaid(it)
            backend.endConsultation(it)
        }
    }

    /** Opens the consult history from the settings menu, then the consultation's summary. */
    private fun openSummary(): Activity {
        val main = openSettings()
        waitFor { main.texts().contains("Ann Lee") }
        main.click(R.id.consult_button)
        val history = openNext<Activity>(main)
        waitFor { history.texts().containsAll(listOf("Dr. Ana Lopez", "$25")) }
        history.clickText("Dr. Ana Lopez")
        // The summary opens in the same activity, so the history object is returned as the
        // summary.
        waitFor { history.texts().containsAll(listOf("Ana Lopez", "Family Medicine", "$25", "Export")) }
        return history
    }

    @Test
    fun summaryOfAConsultationAndItsInvoice() {
        endedConsultation(paid = true)
        val history = openSummary()

        history.click(R.id.action_export)
        val chooser = nextStarted(history)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual share intent in EXTRA_INTENT.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "application/pdf", share.action to share.type)
        val invoice = application.contentResolver.openInputStream(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!
            .use { String(it.readBytes(), Charsets.ISO_8859_1) }
        assertTrue(invoice.startsWith("%PDF-"))
        // PDF text strings are written in parentheses, so the practitioner line is matched
        // together with them.
        assertTrue(invoice.contains("(Practitioner: Dr. Ana Lopez)"))
    }

    @Test
    fun invoiceOfAnUnpaidConsultationIsRefused() {
        endedConsultation(paid = false)
        val summary = openSummary()
        summary.click(R.id.action_export)
        waitFor { summary.findViewById<TextView>(R.id.snackbar_text) != null }
        assertEquals("This consultation is not paid", summary.findViewById<TextView>(R.id.snackbar_text)!!.text.toString())
    }
}
