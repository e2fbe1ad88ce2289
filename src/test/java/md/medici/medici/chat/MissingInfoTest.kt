/*
 * Tests the screen that opens when a patient taps a practitioner's patient-info-missing message in
 * a chat. openMissingInfo runs the given registration, logs in, has the backend start the chat as
 * the doctor and post that JSON message. It then opens the chat and taps the message title to
 * reach MissingInfoActivity. Fields are either prefilled from a profile registered directly over
 * HTTP or entered by hand. The address and the pharmacy come from picker screens through pick,
 * which opens the started screen, lets a lambda choose a result and hands that result back. After
 * saving, patientOnBackend gives the stored patient as JSON for the field checks. Places added
 * with addPlace are cleared after every test.
 */
package md.medici.medici.chat

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.libraries.places.api.Places
import com.google.android.material.textfield.TextInputLayout
import com.medici.R
import java.util.UUID
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import md.medici.medici.GeocoderStandIn
import md.medici.medici.PickerSteps
import md.medici.medici.addPlace
import md.medici.medici.chat.missingInfo.MissingInfoActivity
import md.medici.medici.main.address.AddressActivity
import md.medici.medici.main.pharmacy.PharmacyActivity
import md.medici.medici.patientOnBackend
import md.medici.medici.returnTo
import md.medici.medici.utils.SHA512
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The patient information that a practitioner asks for in the chat, checked and saved. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [GeocoderStandIn::class])
class MissingInfoTest : ChatScreen() {

    /**
     * Backend user id of the practitioner who starts the chat and posts the request.
     */
    private val doctor = "pr-ana-lopez"

    /**
     * Runs after each test and drops the places registered with addPlace, so one test's search
     * results cannot appear in another.
     */
    @After
    fun forgetPlaces() = Places.clearPlaces()

    @Test
    fun askedInformationIsCompletedAndSaved() {
        // registerWithProfile creates a patient who already has a phone, birthdate, gender and
        // address.
        val info = openMissingInfo(::registerWithProfile)
        // What the profile holds is filled in.
        waitFor { info.text(R.id.mobile_text).isNotEmpty() && info.text(R.id.address_text).isNotEmpty() }
        // The backend stores the birthdate as 1990-04-12, and the screen shows it as
        // month/day/year: 04/12/1990.
        assertEquals("04/12/1990", info.text(R.id.dob_edit_text))
        assertEquals(info.getString(R.string.female), info.text(R.id.sex_text))
        // No pharmacy yet: saving waits for one.
        assertFalse(info.findViewById<View>(R.id.button)!!.isEnabled)

        pickPharmacy(info)

        // The button must be both shown and enabled, which happens only once a pharmacy has been
        // picked.
        waitFor { info.findViewById<View>(R.id.button)!!.let { it.isShown && it.isEnabled } }
        info.findViewById<View>(R.id.button)!!.performClick()
        waitFor { info.isFinishing }
        val saved = patientOnBackend()
        assertEquals("Valencia Drugs", saved["pharmacy"]!!.jsonObject["name"]!!.jsonPrimitive.content)
        assertEquals("1990-04-12", saved["birthdate"]!!.jsonPrimitive.content)
        // Only checks that a street is present, because this profile's address came from the
        // registration rather than from the picker.
        assertNotNull(saved["location"]!!.jsonObject["street"])
    }

    @Test
    fun newPatientEntersEveryFieldAndSaves() {
        // Registers a place with its label and coordinates and the address that geocoding returns
        // for it, so a search for "valencia" finds this street.
        addPlace("p-valencia", "900 Valencia Street", 37.7569, -122.4212,
            GeocoderStandIn.address("900", "Valencia Street", "San Francisco", "California", "94110", 37.7569, -122.4212))
        // This registration sets no profile fields, so the test has to fill in every field.
        val info = openMissingInfo { register(PickerSteps.EMAIL, PickerSteps.PASSWORD) }
        info.findViewById<EditText>(R.id.mobile_text)!!.setText("+14155550199")
        info.findViewById<EditText>(R.id.dob_edit_text)!!.setText("04/12/1990")
        info.findViewById<View>(R.id.sex_text)!!.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val genders = ShadowDialog.getLatestDialog() as AlertDialog
        // Selects the item at list position 1 (id 1); the saved gender is expected to be "1"
        // below.
        genders.listView.performItemClick(genders.listView, 1, 1)
        genders.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        pick<AddressActivity>(info, R.id.address_text) { address ->
            address.findViewById<EditText>(R.id.search_text)!!.setText("valencia")
            waitFor { address.findViewById<View>(R.id.location_search_result_0) != null }
            address.findViewById<View>(R.id.location_search_result_0)!!.performClick()
        }
        pickPharmacy(info)

        waitFor { info.findViewById<View>(R.id.button)!!.let { it.isShown && it.isEnabled } }
        info.findViewById<View>(R.id.button)!!.performClick()
        waitFor { info.isFinishing }
        val saved = patientOnBackend()
        // Keeps only '+' and digits, so any formatting the app adds is ignored; for example, "+1
        // 415-555-0199" becomes "+14155550199".
        assertEquals("+14155550199", saved["phone"]!!.jsonPrimitive.content.filter { it == '+' || it.isDigit() })
        assertEquals("1990-04-12", saved["birthdate"]!!.jsonPrimitive.content)
        assertEquals("1", saved["gender"]!!.jsonPrimitive.content)
        assertEquals("Valencia Street", saved["location"]!!.jsonObject["street"]!!.jsonPrimitive.content)
        assertEquals("Valencia Drugs", saved["pharmacy"]!!.jsonObject["name"]!!.jsonPrimitive.content)
    }

    @Test
    fun invalidPhoneAndMissingFieldsAreShownAndNothingIsSaved() {
        val info = openMissingInfo { register(PickerSteps.EMAIL, PickerSteps.PASSWORD) }
        // Too short to be a valid number, so the phone field should show invalid_field instead of
        // field_is_required.
        info.findViewById<EditText>(R.id.mobile_text)!!.setText("+1415")
        // The screen settles as a person sees it first: the date field clears its error once, 100 ms
        // after the screen opens, which would undo the error of a tap made sooner.
        val settled = System.currentTimeMillis() + 500
        // Spins until the wall clock passes the mark, well beyond the 100 ms reset.
        waitFor { System.currentTimeMillis() >= settled }
        // The disabled-looking button still takes taps, and a tap shows the field errors instead
        // of saving.
        info.findViewById<View>(R.id.disabledButton)!!.performClick()
        waitFor { info.error(R.id.layout_dob) != null && info.error(R.id.sex_layout) != null && info.error(R.id.mobile_layout) != null }
        assertEquals(info.getString(R.string.invalid_field), info.error(R.id.mobile_layout))
        assertEquals(info.getString(R.string.field_is_required), info.error(R.id.layout_dob))
        assertEquals(info.getString(R.string.field_is_required), info.error(R.id.sex_layout))
        assertFalse(info.isFinishing)
        // takeUnless turns a JSON null into a Kotlin null, so a phone that is absent or explicitly
        // null both pass.
        assertNull(patientOnBackend()["phone"]?.takeUnless { it is JsonNull })
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Gives null when the layout shows no error.
     */
    private fun Activity.error(id: Int) = findViewById<TextInputLayout>(id)!!.error?.toString()

    /** Picks the pharmacy found by "valencia" near the address's zip code. */
    private fun pickPharmacy(info: Activity) = pick<PharmacyActivity>(info, R.id.pharmacy_text) { pharmacy ->
        pharmacy.findViewById<EditText>(R.id.search_text)!!.setText("valencia")
        // Waits until there is exactly one result, so the tap lands on the single match and not on
        // a row from an earlier list.
        waitFor { pharmacy.findViewById<View>(R.id.location_search_result_0) != null && pharmacy.findViewById<View>(R.id.location_search_result_1) == null }
        pharmacy.findViewById<View>(R.id.location_search_result_0)!!.performClick()
    }

    /** Taps the field [id], lets [choose] pick on the screen that it starts, and hands the result back. */
    private fun <T : Activity> pick(info: Activity, id: Int, choose: (T) -> Unit) {
        info.findViewById<View>(id)!!.performClick()
        var request: Intent? = null
        // nextStartedActivityForResult takes the request off the queue; the loop repeats until the
        // field tap has started the picker.
        waitFor { request = shadowOf(info).nextStartedActivityForResult?.intent; request != null }
        val picker = open<T>(request!!)
        choose(picker)
        waitFor { picker.isFinishing }
        // returnTo delivers the picker's result to the missing-info screen for the request that
        // started it.
        picker.returnTo(info, request!!)
    }

    /**
     * Ann (registered by [registration]) is in a chat with Dr. Lopez, who asks for the missing
     * information; Ann taps that message in her chat.
     */
    private fun openMissingInfo(registration: () -> Unit): Activity {
        registration()
        val login = openLogin()
        login.logIn("ann@example.com", "Secret123")
        val main = open<Activity>(nextStarted(login))
        patientUid = backend.userIdOf("ann@example.com")!!
        // The first argument is the user who starts the chat, so the doctor starts it with the
        // patient as a member.
        chatId = backend.startChatAs(doctor, patientUid)
        // Posts the message that the chat renders under patient_info_missing_title, naming the
        // patient whose information is missing.
        backend.postContentAs(doctor, chatId, JsonObject(mapOf("type" to JsonPrimitive("patient-info-missing"),
            "infoStatus" to JsonPrimitive("missing"), "userUid" to JsonPrimitive(patientUid))))
        val chat = open<Activity>(ChatActivity.newIntent(main, chatId))
        val title = chat.getString(R.string.patient_info_missing_title)
        waitFor { title in texts(chat) }
        tapText(chat, title)
        val intent = nextStarted(chat)
        assertEquals(MissingInfoActivity::class.java.name, intent.component!!.className)
        return open(intent)
    }

    private fun registerWithProfile() {
        // registrationUid is random on every call. The password is sent as its SHA512 hash, while
        // the login step types the plain form.
        val body = """{"registrationUid":"${UUID.randomUUID()}","firstname":"Ann","lastname":"Lee","email":"ann@example.com",""" +
            """"password":"${SHA512().hash("Secret123")}","country":"us","phone":"+14155550199","birthdate":"1990-04-12","gender":1,""" +
            """"location":{"streetNumber":"900","street":"Valencia Street","city":"San Francisco","state":"CA","postalCode":"94110","countryCode":"us"}}"""
        val request = Request.Builder().url("http://${backend.host}/patients/register")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // check throws with the response body as its message when the status is not a success;
        // use() closes the response.
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { it.body?.string().orEmpty() } }
    }
}
