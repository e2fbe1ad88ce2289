package md.medici.medici.main

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import md.medici.medici.AppTest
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

    /** Registers Ann, logs her in from the launcher and opens the main screen that login starts. */
    fun logInToMain(): MainActivity {
        register(email, "Secret123")
        val login = openLogin()
        login.logIn(email, "Secret123")
        return open(nextStarted(login))
    }

    /** The fragment of the given type that [activity] shows, once it is there and has a view. */
    inline fun <reified T : Fragment> FragmentActivity.fragment(): T {
        var found: T? = null
        waitFor {
            found = supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }
            found != null
        }
        return found!!
    }
}
