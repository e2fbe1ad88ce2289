package md.medici.medici

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.medici.R
import java.util.UUID
import md.medici.backend.MediciBackend
import md.medici.medici.boarding.start.StartDecisionActivity
import md.medici.medici.data.dto.Environment
import md.medici.medici.data.dto.EnvironmentHost
import md.medici.medici.data.storage.EnvironmentStorage
import md.medici.medici.utils.SHA512
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Base of the app's tests: starts the backend stand-in on loopback and points the app at it through
 * its own environment setting (a stored CUSTOM environment), then drives the app's own screens.
 */
abstract class AppTest {

    lateinit var backend: MediciBackend

    val application: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        backend = MediciBackend().start()
        val host = EnvironmentHost(backend.host)
        EnvironmentStorage(application).environment = Environment(Environment.CUSTOM, host, host)
    }

    @After
    fun stopBackend() {
        try {
            backend.close()
        } finally {
            clearFileProviderCache()
        }
    }

    private fun clearFileProviderCache() {
        // FileProvider keeps the file roots of each authority in a static cache, which names the
        // data directory of the test that first used it.
        androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .let { (it.get(null) as MutableMap<*, *>).clear() }
    }

    /** Registers a patient account on the backend, with the password hash that the app sends. */
    fun register(email: String, password: String) {
        val body = """{"registrationUid":"${UUID.randomUUID()}","firstname":"Ann","lastname":"Lee",""" +
            """"email":"$email","password":"${SHA512().hash(password)}","country":"us"}"""
        val request = Request.Builder().url("http://${backend.host}/patients/register")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { it.body?.string().orEmpty() } }
    }

    /** Opens the login screen from the launcher, through the welcome screen, as a user does. */
    fun openLogin(): Activity {
        val start = open<Activity>(nextStarted(Robolectric.buildActivity(StartDecisionActivity::class.java).setup().get()))
        start.findViewById<View>(R.id.log_in_button)!!.performClick()
        return open(nextStarted(start))
    }

    /** Types the e-mail and password into the login screen, then taps log in once it is enabled. */
    fun Activity.logIn(email: String, password: String) {
        findViewById<EditText>(R.id.login_text)!!.setText(email)
        findViewById<EditText>(R.id.password_text)!!.setText(password)
        waitFor { findViewById<View>(R.id.button)!!.isEnabled }
        findViewById<View>(R.id.button)!!.performClick()
    }

    /** Runs the main looper until [condition] holds, letting background work (network) go on. */
    fun waitFor(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            Thread.sleep(20)
        }
    }

    /** The next activity that [activity] started, once it has started one. */
    fun nextStarted(activity: Activity): Intent {
        var intent: Intent? = null
        waitFor { intent = shadowOf(activity).nextStartedActivity; intent != null }
        return intent!!
    }

    /** Opens the screen that [intent] names, as Android would. */
    fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
