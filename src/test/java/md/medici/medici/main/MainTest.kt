package md.medici.medici.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import md.medici.medici.AppTest
import md.medici.medici.utils.SHA512
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Rule
import org.junit.rules.TestWatcher
import org.junit.runner.Description

/**
 * Base of the main screen's tests: a patient registered and logged in from the launcher, and the
 * main screen that login opens.
 */
abstract class MainTest : AppTest() {

    /** Surefire trims stack traces to the test class; the whole trace is printed here. */
    @get:Rule
    val fullTrace = object : TestWatcher() {
        override fun failed(e: Throwable, description: Description) = e.printStackTrace()
    }

    val email = "ann@example.com"

    val userId: String get() = backend.userIdOf(email)!!

    /** Registers Ann (living in [state], when given), logs her in from the launcher and opens the main screen that login starts. */
    fun logInToMain(state: String? = null): MainActivity {
        if (state == null) register(email, "Secret123") else registerIn(state)
        val login = openLogin()
        login.logIn(email, "Secret123")
        return open(nextStarted(login))
    }

    /** Registers Ann with a home address in [state], as the registration screens send it. */
    private fun registerIn(state: String) {
        val body = """{"registrationUid":"${UUID.randomUUID()}","firstname":"Ann","lastname":"Lee","email":"$email",""" +
            """"password":"${SHA512().hash("Secret123")}","country":"us","location":{"city":"Springfield","state":"$state","countryCode":"us"}}"""
        val request = Request.Builder().url("http://${backend.host}/patients/register")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { check(it.isSuccessful) { it.body?.string().orEmpty() } }
    }

    /** The fragment of the given type that this activity shows, once it is there and has a view. */
    inline fun <reified T : Fragment> FragmentActivity.fragment(): T {
        var found: T? = null
        waitFor {
            found = supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }
            found != null
        }
        return found!!
    }

    /** The texts of the shown text views in this view's tree, in layout order. */
    fun View.texts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString()).filter { it.isNotEmpty() }
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The texts of every row of this list, each row scrolled into view in turn. */
    fun RecyclerView.rowTexts(): List<List<String>> = (0 until (adapter?.itemCount ?: 0)).map { position ->
        scrollToPosition(position)
        var row: View? = null
        waitFor { row = layoutManager!!.findViewByPosition(position); row != null }
        row!!.texts()
    }

    /** The row of this list that shows [text], once it is there. */
    fun RecyclerView.rowWith(text: String): View {
        var row: View? = null
        waitFor { row = (0 until childCount).map { getChildAt(it) }.firstOrNull { text in it.texts() }; row != null }
        return row!!
    }

    /** The shown view in this view's tree whose text is [text]. */
    fun View.withText(text: String): View? = when {
        !isShown -> null
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }
}
