package md.medici.medici.main.settings

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.medici.R
import md.medici.medici.AppTest
import md.medici.medici.main.MainActivity
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Steps shared by the settings tests: a patient logs in and opens the Settings tab. A tall screen
 * lays out every row of the settings lists.
 */
@Config(qualifiers = "w400dp-h2000dp")
abstract class SettingsAppTest : AppTest() {

    /** Registers [EMAIL], logs in from the launcher and opens the Settings tab of the main screen. */
    fun openSettings(): MainActivity {
        register(EMAIL, PASSWORD)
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
        var view: View? = window.decorView.withText(text)
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    /** Taps the view with this id once it is shown. */
    fun Activity.click(id: Int) {
        waitFor { findViewById<View>(id)?.isShown == true }
        findViewById<View>(id)!!.performClick()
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
