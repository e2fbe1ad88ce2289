package md.medici.medici.main.settings

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.medici.R
import md.medici.medici.AppTest
import md.medici.medici.main.MainActivity
import md.medici.medici.utils.SHA512
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Steps shared by the settings tests: a patient logs in and opens the Settings tab. A tall screen
 * lays out every row of the settings lists.
 */
@Config(qualifiers = "w400dp-h2000dp")
abstract class SettingsAppTest : AppTest() {

    /** Registers [EMAIL] (unless a test did), logs in from the launcher and opens the Settings tab of the main screen. */
    fun openSettings(): MainActivity {
        if (backend.userIdOf(EMAIL) == null) register(EMAIL, PASSWORD)
        uid = backend.userIdOf(EMAIL)!!
        val login = openLogin()
        login.logIn(EMAIL, PASSWORD)
        val main = open<MainActivity>(nextStarted(login))
        main.findViewById<BottomNavigationView>(R.id.navigation)!!.selectedItemId = R.id.navigation_settings
        waitFor { main.findViewById<View>(R.id.account_button) != null }
        return main
    }

    /** Opens the screen that [activity] starts next. */
    fun <T : Activity> openNext(activity: Activity): T = open(nextStarted(activity))

    /** Opens the Settings tab, then the row whose text is [row]; returns the screen it starts. */
    fun <T : Activity> openFromSettings(row: String): T {
        val main = openSettings()
        waitFor { main.texts().contains("Ann Lee") }
        main.clickText(row)
        return openNext(main)
    }

    /** Taps the view with this text (or its nearest clickable parent), once it is shown. */
    fun Activity.clickText(text: String) {
        waitFor { window.decorView.withText(text) != null }
        window.decorView.withText(text)!!.tap()
    }

    /** Taps the view with this id once it is shown. */
    fun Activity.click(id: Int) {
        waitFor { findViewById<View>(id)?.isShown == true }
        findViewById<View>(id)!!.performClick()
    }

    /** Taps this view as a finger does: its nearest clickable parent, or its row in a list. */
    private fun View.tap() {
        var view: View = this
        while (true) {
            val parent = view.parent
            if (view.isClickable) {
                view.performClick()
                return
            }
            if (parent is AdapterView<*>) {
                parent.performItemClick(view, parent.getPositionForView(view), parent.getItemIdAtPosition(parent.getPositionForView(view)))
                return
            }
            view = parent as View
        }
    }

    private fun View.withText(text: String): View? = when {
        visibility != View.VISIBLE -> null
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** The patient's uid on the backend, once registered. */
    lateinit var uid: String

    /** The profile that the backend keeps for the patient. */
    fun profile() = backend.users.getValue(uid).profile

    private var apiToken: String? = null

    /**
     * Calls the backend's API as the patient from another device (signed in over REST once), e.g.
     * to set up what a test starts from; returns the answer's body.
     */
    fun api(method: String, path: String, body: String? = null): String {
        val token = apiToken ?: call("POST", "patients/login", """{"email":"$EMAIL","password":"${SHA512().hash(PASSWORD)}"}""", null)
            .let { Regex("\"access_token\":\"([^\"]+)\"").find(it)!!.groupValues[1] }.also { apiToken = it }
        return call(method, path, body, token)
    }

    private fun call(method: String, path: String, body: String?, token: String?): String {
        val request = Request.Builder().url(backend.apiUrl + path)
            .method(method, body?.toRequestBody("application/json".toMediaType()))
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
        return OkHttpClient().newCall(request).execute().use { response ->
            response.body!!.string().also { check(response.isSuccessful) { "$method $path: $it" } }
        }
    }

    /** Taps the view with this text in the dialog on top. */
    fun clickInDialog(text: String) {
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.withText(text) != null }
        ShadowDialog.getLatestDialog().window!!.decorView.withText(text)!!.tap()
    }

    /** Hands the result that [child] finished with back to [parent], which started it with [intent]. */
    fun returnResult(parent: Activity, intent: Intent, child: Activity) {
        waitFor { child.isFinishing }
        shadowOf(parent).receiveResult(intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** Taps the positive button of the dialog on top. */
    fun confirmDialog() {
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        when (dialog) {
            is AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            is android.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            else -> error("not an alert dialog: $dialog")
        }
    }

    /** The visible texts of the screen. */
    fun Activity.texts(): List<String> = window.decorView.texts()

    fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    companion object {
        const val EMAIL = "ann@example.com"
        const val PASSWORD = "Secret123"
    }
}
