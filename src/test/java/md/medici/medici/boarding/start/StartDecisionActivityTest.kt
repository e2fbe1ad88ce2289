package md.medici.medici.boarding.start

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.medici.R
import md.medici.medici.AppTest
import md.medici.medici.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J3 launch routing: no session opens the welcome screen, a stored session the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartDecisionActivityTest : AppTest() {

    @Test
    fun noSessionOpensStartActivity() {
        val launcher = Robolectric.buildActivity(StartDecisionActivity::class.java).setup().get()
        assertEquals(StartActivity::class.java.name, nextStarted(launcher).component!!.className)
    }

    @Test
    fun storedSessionOpensMain() {
        register("ann@example.com", "Secret123")
        val start = open<Activity>(nextStarted(Robolectric.buildActivity(StartDecisionActivity::class.java).setup().get()))
        start.findViewById<View>(R.id.log_in_button)!!.performClick()
        val login = open<Activity>(nextStarted(start))
        login.findViewById<EditText>(R.id.login_text)!!.setText("ann@example.com")
        login.findViewById<EditText>(R.id.password_text)!!.setText("Secret123")
        waitFor { login.findViewById<View>(R.id.button)!!.isEnabled }
        login.findViewById<View>(R.id.button)!!.performClick()
        nextStarted(login)

        val launcher = Robolectric.buildActivity(StartDecisionActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextStarted(launcher).component!!.className)
    }
}
