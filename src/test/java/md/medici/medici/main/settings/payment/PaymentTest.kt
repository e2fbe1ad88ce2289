/*
 * Tests the payment methods screen from settings and reads the patient's methods directly from the
 * backend. addCard and declinedConsultation set up state through backend calls and the patient
 * API, as if from another device. The add-card tests instead go through CardActivity and, for the
 * ZA patient, ThreeDSecureActivity; each screen's result is passed back with returnResult to the
 * screen that started it. The US test hooks Stripe.onCardToken so that each token the form creates
 * is registered with the backend, and the hook is cleared after every test. The 3-D Secure test
 * plays the bank's part itself: it posts the page's form and feeds the resulting redirect to the
 * web view's client.
 */
package md.medici.medici.main.settings.payment

import android.app.Activity
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import com.medici.R
import com.stripe.android.Stripe
import md.medici.backend.bool
import md.medici.backend.objOrNull
import md.medici.backend.str
import md.medici.medici.main.settings.SettingsAppTest
import java.util.UUID
import md.medici.medici.main.settings.payment.card.CardActivity
import md.medici.medici.main.settings.payment.threeDSecure.ThreeDSecureActivity
import md.medici.medici.utils.SHA512
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner

/** Payment methods from the settings menu: list, default, delete, retry a declined payment, add a US card, add a ZA card approved by its bank (3-D Secure). */
@RunWith(RobolectricTestRunner::class)
class PaymentTest : SettingsAppTest() {

    @After
    fun forgetStripe() {
        // Stops the token hook set in addUsCardThroughStripe from reaching later tests.
        Stripe.onCardToken = null
    }

    private fun openPayment(): Activity {
        val main = openSettings()
        waitFor { main.texts().contains("Ann Lee") }
        main.click(R.id.billing_button)
        return openNext<Activity>(main).also { payment -> waitFor { payment.texts().contains("Add new card") } }
    }

    /** A card that the patient added from another device; returns its uid. */
    private fun addCard(token: String, brand: String, last4: String, favorite: Boolean): String {
        // The token is first registered with card data expiring 11/2031, so that the API call
        // below can turn it into a saved method.
        backend.registerCardToken(token, brand, last4, 11, 2031)
        val payment = api("POST", "patients/current/paymentMethods", """{"provider":"stripe","stripeToken":"$token","favorite":$favorite}""")
        // Returns the first "uid" in the reply, which is the key that methods() uses.
        return Regex("\"uid\":\"([^\"]+)\"").find(payment)!!.groupValues[1]
    }

    /** A consultation with a priced practitioner, whose payment with the patient's default card was declined. */
    private fun declinedConsultation() {
        // first throws NoSuchElementException if no practitioner has a pricingModel in the
        // profile.
        val practitioner = backend.practitionerIds.first { backend.users.getValue(it).profile.objOrNull("pricingModel") != null }
        backend.requestConnection(practitioner, uid)
        api("POST", "patients/current/replyToConnectionRequest", """{"userTuid":"$practitioner","status":"accepted"}""")
        val chat = Regex("\"chatId\":\"([^\"]+)\"").find(api("POST", "users/current/chats", """{"participants":["$practitioner"]}"""))!!.groupValues[1]
        // The consultation's payment is declined as soon as it starts, which leaves the card
        // marked as declined.
        backend.declinePayment(backend.startConsultation(chat, practitioner))
    }

    /**
     * Keyed by each method's uid, as returned by addCard.
     */
    private fun methods() = backend.users.getValue(uid).paymentMethods

    @Test
    fun addUsCardThroughStripe() {
        // Runs for each token the card form creates; the backend is given the token's own card
        // data so that the saved method can be checked.
        Stripe.onCardToken = { token ->
            val card = token.card!!
            backend.registerCardToken(token.id, card.brand.displayName, card.last4!!, card.expMonth!!, card.expYear!!)
        }
        val payment = openPayment()
        payment.clickText("Add new card")
        val intent = nextStarted(payment)
        val card = open<CardActivity>(intent)
        card.findViewById<EditText>(R.id.card_holder_edit_text)!!.setText("Ann Lee")
        card.findViewById<EditText>(R.id.card_number_edit_text)!!.setText("4242424242424242")
        card.findViewById<EditText>(R.id.expiration_edit_text)!!.setText("1130")
        card.findViewById<EditText>(R.id.cvv_edit_text)!!.setText("123")
        // The terms box is ticked before the test waits for the button to be enabled.
        card.findViewById<CheckBox>(R.id.stripe_terms)!!.isChecked = true
        waitFor { card.findViewById<android.view.View>(R.id.button)!!.isEnabled }
        card.click(R.id.button)
        // The method is saved once the card screen's result reaches the payment screen.
        returnResult(payment, intent, card)

        // single() also proves that exactly one method was saved.
        val saved = methods().values.single()
        assertEquals("stripe", saved.str("provider"))
        assertEquals("4242", saved.objOrNull("card")!!.str("last4"))
        assertEquals("Visa", saved.objOrNull("card")!!.str("brand"))
        waitFor { payment.texts().any { it.contains("4242") } }
    }

    @Test
    fun retryDeclinedPaymentIsDeclinedAgain() {
        register(EMAIL, PASSWORD)
        // uid is needed before declinedConsultation and methods() use it.
        uid = backend.userIdOf(EMAIL)!!
        addCard("tok_first", "Visa", "1111", favorite = true)
        declinedConsultation()
        val payment = openPayment()
        waitFor { payment.texts().containsAll(listOf("Declined", "Retry payment")) }
        payment.clickText("Retry payment")
        waitFor { payment.findViewById<android.view.View>(R.id.snackbar_text) != null }
        assertEquals("The payment was declined again", payment.findViewById<android.widget.TextView>(R.id.snackbar_text)!!.text.toString())
        // Retrying does not clear the method's declined flag.
        assertEquals(true, methods().values.single().bool("declined"))
    }

    @Test
    fun setDefaultThenDelete() {
        register(EMAIL, PASSWORD)
        val first = addCard("tok_first", "Visa", "1111", favorite = true)
        val second = addCard("tok_second", "MasterCard", "4444", favorite = false)
        val payment = openPayment()
        waitFor { payment.texts().any { it.contains("1111") } && payment.texts().any { it.contains("4444") } }

        // The row is found by the first visible text that holds the card's last four digits.
        payment.clickText(payment.texts().first { it.contains("4444") })
        clickInDialog("Set as default")
        waitFor { methods().getValue(second).bool("favorite") == true }
        // Making one card the default clears the flag on the other.
        assertEquals(false, methods().getValue(first).bool("favorite"))

        payment.clickText(payment.texts().first { it.contains("1111") })
        clickInDialog("Delete card")
        confirmDialog()
        // Deleting removes the method's key from the backend map.
        waitFor { first !in methods() }
        waitFor { payment.texts().none { it.contains("1111") } }
    }

    @Test
    fun addZaCardApprovedByItsBank() {
        // Registers a ZA patient directly through the API, with a fresh registrationUid and the
        // SHA512 hash of the password.
        val body = """{"registrationUid":"${UUID.randomUUID()}","firstname":"Ann","lastname":"Lee","email":"$EMAIL",""" +
            """"password":"${SHA512().hash(PASSWORD)}","country":"za"}"""
        // The response is closed at once, since only the registration's effect matters.
        OkHttpClient().newCall(Request.Builder().url(backend.apiUrl + "patients/register").post(body.toRequestBody("application/json".toMediaType())).build())
            .execute().close()
        // This card number is enrolled, so adding it leads to the bank check.
        backend.enrollIn3DSecure("4000000000003220")
        val payment = openPayment()
        payment.clickText("Add new card")
        val cardIntent = nextStarted(payment)
        val card = open<CardActivity>(cardIntent)
        card.findViewById<EditText>(R.id.card_holder_edit_text)!!.setText("Ann Lee")
        card.findViewById<EditText>(R.id.card_number_edit_text)!!.setText("4000000000003220")
        card.findViewById<EditText>(R.id.expiration_edit_text)!!.setText("1130")
        card.findViewById<EditText>(R.id.cvv_edit_text)!!.setText("123")
        waitFor { card.findViewById<android.view.View>(R.id.button)!!.isEnabled }
        card.click(R.id.button)

        // The bank's page opens in the web view; the card holder approves there, and the bank's
        // answer sends the web view on to the result page, which the app watches for.
        val secureIntent = nextStarted(card)
        val secure = open<ThreeDSecureActivity>(secureIntent)
        val webView = secure.findViewById<WebView>(R.id.web_view)!!
        // The web view receives the page through loadDataWithBaseURL, so its HTML is read from the
        // shadow rather than fetched from a URL.
        waitFor { shadowOf(webView).lastLoadDataWithBaseURL?.data?.contains("Card ending in 3220") == true }
        val page = shadowOf(webView).lastLoadDataWithBaseURL.data
        val form = FormBody.Builder().apply {
            // Each hidden input becomes a form field; the pattern needs type, name and value in
            // that order, with non-empty values.
            Regex("<input type=\"hidden\" name=\"([^\"]+)\" value=\"([^\"]+)\">").findAll(page).forEach { add(it.groupValues[1], it.groupValues[2]) }
        }.build()
        val action = Regex("action=\"([^\"]+)\"").find(page)!!.groupValues[1]
        // Redirects are not followed, so that the Location header of the bank's answer can be
        // read.
        val redirect = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(action).post(form).build()).execute().use { it.header("Location")!! }
        // The redirect is handed to the client's shouldInterceptRequest in the way the web view
        // would pass a main-frame redirect; the returned response is ignored.
        webView.webViewClient.shouldInterceptRequest(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(redirect)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // Results go back innermost first: from the bank screen to the card screen, then from the
        // card screen to the payment list.
        returnResult(card, secureIntent, secure)
        returnResult(payment, cardIntent, card)

        val saved = methods().values.single()
        // The ZA card is saved under a different provider from the Stripe cards.
        assertEquals("peachpayments", saved.str("provider"))
        assertEquals("3220", saved.objOrNull("card")!!.str("last4"))
        waitFor { payment.texts().any { it.contains("3220") } }
    }
}
