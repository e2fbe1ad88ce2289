package md.medici.medici.main.settings

import android.view.View
import com.medici.R
import md.medici.medici.boarding.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** S1, S2: the settings menu from the patient's profile, and sign out. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : SettingsAppTest() {

    @Test
    fun menuShowsThePatientAndSignOutClearsTheSession() {
        val main = openSettings()
        waitFor { main.texts().contains("Ann Lee") }
        assertTrue(main.findViewById<View>(R.id.account_button) != null)
        val uid = backend.userIdOf(EMAIL)!!
        assertTrue(backend.hasSession(uid))

        main.findViewById<View>(R.id.signout_button)!!.performClick()
        confirmDialog()
        assertEquals(StartActivity::class.java.name, nextStarted(main).component!!.className)
        assertFalse(backend.hasSession(uid))
    }
}
