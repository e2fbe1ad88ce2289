package md.medici.medici.chat

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.medici.R
import java.util.UUID
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import md.medici.medici.chat.missingInfo.MissingInfoActivity
import md.medici.medici.main.pharmacy.PharmacyActivity
import md.medici.medici.patientOnBackend
import md.medici.medici.returnTo
import md.medici.medici.utils.SHA512
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 1.5: the patient information that a practitioner asks for in the chat, checked and saved. */
@RunWith(RobolectricTestRunner::class)
class MissingInfoTest : ChatScreen() {

    private val doctor = "pr-ana-lopez"

    @Test
    fun askedInformationIsCompletedAndSaved() {
        val info = openMissingInfo()
        // What the profile holds is filled in.
        waitFor { info.text(R.id.mobile_text).isNotEmpty() && info.text(R.id.address_text).isNotEmpty() }
        assertEquals("04/12/1990", info.text(R.id.dob_edit_text))
        assertEquals(info.getString(R.string.female), info.text(R.id.sex_text))
        // No pharmacy yet: saving waits for one.
        assertFalse(info.findViewById<View>(R.id.button)!!.isEnabled)

        info.findViewById<View>(R.id.pharmacy_text)!!.performClick()
        var request: android.content.Intent? = null
        waitFor { request = org.robolectric.Shadows.shadowOf(info).peekNextStartedActivityForResult()?.intent; request != null }
        val pharmacy = open<PharmacyActivity>(request!!)
        pharmacy.findViewById<EditText>(R.id.search_text)!!.setText("valencia")
        waitFor { pharmacy.findViewById<View>(R.id.location_search_result_0) != null && pharmacy.findViewById<View>(R.id.location_search_result_1) == null }
        pharmacy.findViewById<View>(R.id.location_search_result_0)!!.performClick()
        waitFor { pharmacy.isFinishing }
        pharmacy.returnTo(info, request!!)

        waitFor { info.findViewById<View>(R.id.button)!!.let { it.isShown && it.isEnabled } }
        info.findViewById<View>(R.id.button)!!.performClick()
        waitFor { info.isFinishing }
        val saved = patientOnBackend()
        assertEquals("Valencia Drugs", saved["pharmacy"]!!.jsonObject["name"]!!.jsonPrimitive.content)
        assertEquals("1990-04-12", saved["birthdate"]!!.jsonPrimitive.content)
        assertNotNull(saved["location"]!!.jsonObject["street"])
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Ann (registered with her phone, birth date, gender and home address) is in a chat with
     * Dr. Lopez, who asks for the missing information; Ann taps that message in her chat.
     */
    private fun openMissingInfo(): Activity {
        registerWithProfile()
        val login = openLogin()
        login.logIn("ann@example.com", "Secret123")
        val main = open<Activity>(nextStarted(login))
        patientUid = backend.userIdOf("ann@example.com")!!
        chatId = backend.startChatAs(doctor, patientUid)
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
        val body = """{"registrationUid":"${UUID.randomUUID()}","firstname":"Ann","lastname":"Lee","email":"ann@example.com",""" +
            """"password":"${SHA512().hash("Secret123")}","country":"us","phone":"+14155550199","birthdate":"1990-04-12","gender":1,""" +
            """"location":{"streetNumber":"900","street":"Valencia Street","city":"San Francisco","state":"CA","postalCode":"94110","countryCode":"us"}}"""
        val request = Request.Builder().url("http://${backend.host}/patients/register")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { it.body?.string().orEmpty() } }
    }
}
