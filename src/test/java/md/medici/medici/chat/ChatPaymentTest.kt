/*
 * Robolectric tests of the payment gate that stops a patient's message to a charging doctor. Each
 * test types a message and waits for the gate's dialog, and checks that the backend never received
 * the text. It then follows one of the dialog's choices: entering an activation code and sending
 * again, or the positive button that opens the payment screen. `dialogTexts` and `tapInDialog`
 * read and tap the latest Robolectric dialog. `patientApi` signs in over REST with OkHttp and
 * calls the API as the patient, which adds a card before the chat is opened.
 */
package md.medici.medici.chat

import android.app.Activity
import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.medici.R
import md.medici.medici.main.settings.activationCodes.enterActivationCode.EnterActivationCodeActivity
import md.medici.medici.utils.SHA512
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The payment gate before sending in a chat with a doctor who charges. */
@RunWith(RobolectricTestRunner::class)
class ChatPaymentTest : ChatScreen() {

    private val doctor = "pr-ana-lopez"

    /** Opens the chat with the doctor once its header names the doctor (so the doctor's price is known). */
    private fun openDoctorChat(): Activity {
        val chat = openChatWith(doctor, "Hello, I am Dr. Lopez")
        waitFor { "Hello, I am Dr. Lopez" in texts(chat) && "Dr. Ana Lopez" in texts(chat) }
        return chat
    }

    @Test
    fun noPaymentMethodAsksForCardOrCode() {
        val chat = openDoctorChat()
        send(chat, "I have a rash")
        // The text is read from the latest dialog only while it is showing.
        waitFor { dialogTexts().contains(chat.getString(R.string.no_payment_method)) }
        assertEquals(true, dialogTexts().contains(chat.getString(R.string.add_payment_method)))
        // Zero stored copies shows that the gate held the message back.
        assertEquals(0, backend.messagesOf(chatId).count { textOf(it) == "I have a rash" })

        tapInDialog(chat.getString(R.string.add_activation_code))
        val enter = open<EnterActivationCodeActivity>(nextStarted(chat))
        enter.findViewById<EditText>(R.id.code_edit_text)!!.setText("ACMEHEALTH")
        // The button only counts once it is enabled, so the wait comes before the click.
        waitFor { enter.findViewById<android.view.View>(R.id.button)!!.isEnabled }
        enter.findViewById<android.view.View>(R.id.button)!!.performClick()
        waitFor { enter.isFinishing }

        // No text is set again: the held text is still in the input, and `tapSend` waits for the
        // send button, which shows only while the input holds text.
        tapSend(chat)
        waitFor { backend.messagesOf(chatId).any { textOf(it) == "I have a rash" } }
    }

    @Test
    fun declinedPaymentAsksToUpdateIt() {
        register("ann@example.com", "Secret123")
        // The `nanoTime` suffix keeps the token unique between tests.
        val token = "tok_" + System.nanoTime()
        backend.registerCardToken(token, "Visa", "4242", 11, 2031)
        // Adds the registered token as the patient's favorite payment method, as a second device
        // would.
        patientApi("POST", "patients/current/paymentMethods", """{"provider":"stripe","stripeToken":"$token","favorite":true}""")
        val uid = backend.userIdOf("ann@example.com")!!
        // A consultation with a declined payment is what makes the gate ask to update payment
        // instead of asking for a method.
        backend.declinePayment(backend.startConsultation(backend.startChatAs(doctor, uid), doctor))

        val chat = openDoctorChat()
        send(chat, "I have a rash")
        waitFor { dialogTexts().contains(chat.getString(R.string.update_payment_info)) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val payment = open<Activity>(nextStarted(chat))
        waitFor { "Add new card" in texts(payment) }
        assertEquals(0, backend.messagesOf(chatId).count { textOf(it) == "I have a rash" })
    }

    private fun dialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            ?.let { shownViews(it) }.orEmpty().filterIsInstance<android.widget.TextView>().map { it.text.toString() }

    /** Taps the row of the dialog's list that shows this text. */
    private fun tapInDialog(text: String) {
        var view: android.view.View = shownViews(ShadowDialog.getLatestDialog().window!!.decorView)
            .first { it is android.widget.TextView && it.text.toString() == text }
        // Climbs from the matching TextView to the list's direct child, since an item click needs
        // the row view and its position.
        while (view.parent !is android.widget.AdapterView<*>) view = view.parent as android.view.View
        val list = view.parent as android.widget.AdapterView<*>
        list.performItemClick(view, list.getPositionForView(view), 0)
    }

    /** Calls the API as the patient from another device (signed in over REST). */
    private fun patientApi(method: String, path: String, body: String) {
        // Sends the SHA-512 hash of the password.
        val login = call("POST", "patients/login", """{"email":"ann@example.com","password":"${SHA512().hash("Secret123")}"}""", null)
        // The access token is taken from the login JSON with a regex; the `!!` fails the test if
        // it is missing.
        call(method, path, body, Regex("\"access_token\":\"([^\"]+)\"").find(login)!!.groupValues[1])
    }

    private fun call(method: String, path: String, body: String, token: String?): String {
        // A JSON body is sent with every method; the Bearer header is added only when a token is
        // given.
        val request = Request.Builder().url(backend.apiUrl + path).method(method, body.toRequestBody("application/json".toMediaType()))
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
        // `use` closes the response. `check` throws with the response body as its message when the
        // status is not successful.
        return OkHttpClient().newCall(request).execute().use { r -> r.body!!.string().also { check(r.isSuccessful) { it } } }
    }
}
