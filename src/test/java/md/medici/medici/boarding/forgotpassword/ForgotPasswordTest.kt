/*
 * Drives the forgot-password flow end to end. It registers an account, types its e-mail on the
 * login screen and taps the forgot-password link, then opens the screen that link started and
 * checks the e-mail carried over. It then sends the reset request and polls the backend until a
 * reset token exists for that address, with a reset link alongside it.
 */
package md.medici.medici.boarding.forgotpassword

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.medici.R
import md.medici.medici.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The forgot-password link opens its screen with the typed e-mail, which requests the reset e-mail. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest : AppTest() {

    @Test
    fun requestsResetEmail() {
        register("ann@example.com", "Secret123")
        val login = openLogin()
        login.findViewById<EditText>(R.id.login_text)!!.setText("ann@example.com")
        login.findViewById<View>(R.id.forgot_password)!!.performClick()
        val forgot = open<Activity>(nextStarted(login))
        assertEquals("ann@example.com", forgot.findViewById<EditText>(R.id.email_edit_text)!!.text.toString())
        waitFor { forgot.findViewById<View>(R.id.button)!!.isEnabled }
        forgot.findViewById<View>(R.id.button)!!.performClick()
        waitFor { backend.resetToken("ann@example.com") != null }
        assertNotNull(backend.resetLink("ann@example.com"))
    }
}
