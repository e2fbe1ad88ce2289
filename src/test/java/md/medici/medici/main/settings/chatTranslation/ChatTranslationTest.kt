/*
 * Opens the chat translation screen from settings, waiting for its switch to show, and checks that
 * each change there reaches both the backend profile and the screen. The switch test toggles twice
 * from the saved false, so it covers both directions. The language test picks from a list and
 * saves with R.id.button.
 */
package md.medici.medici.main.settings.chatTranslation

import android.app.Activity
import android.view.View
import android.widget.Switch
import com.medici.R
import md.medici.backend.bool
import md.medici.backend.str
import md.medici.medici.main.settings.SettingsAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** AI1, AI2: chat translation from the settings menu: the auto-translate switch and the language, saved to the backend. */
@RunWith(RobolectricTestRunner::class)
class ChatTranslationTest : SettingsAppTest() {

    private fun openTranslation(): Activity {
        val main = openSettings()
        waitFor { main.texts().contains("Ann Lee") }
        main.click(R.id.translation_button)
        return openNext<Activity>(main).also { screen -> waitFor { screen.findViewById<View>(R.id.switch_view)?.isShown == true } }
    }

    @Test
    fun autoTranslateSwitchSavesIt() {
        val screen = openTranslation()
        // The starting value is asserted so the two toggles below are known to mean on, then off.
        assertEquals(false, profile().bool("autoTranslate"))
        screen.click(R.id.auto_translate)
        waitFor { profile().bool("autoTranslate") == true }
        waitFor { screen.findViewById<Switch>(R.id.switch_view)!!.isChecked }
        screen.click(R.id.auto_translate)
        waitFor { profile().bool("autoTranslate") == false }
        waitFor { !screen.findViewById<Switch>(R.id.switch_view)!!.isChecked }
    }

    @Test
    fun languagePickedIsSaved() {
        val screen = openTranslation()
        waitFor { screen.texts().contains("English") }
        screen.click(R.id.language)
        // Both languages appearing shows that the picker list is open.
        waitFor { screen.texts().containsAll(listOf("English", "French")) }
        screen.clickText("French")
        screen.click(R.id.button)
        waitFor { profile().str("language") == "fr" }
        // Back on the main view, the switch is shown again and the picked language is displayed.
        waitFor { screen.findViewById<View>(R.id.switch_view)?.isShown == true && screen.texts().contains("French") }
    }
}
